#!/usr/bin/env python3
"""Finds which files of src/main/java compile: kotlinc then javac over the included set, dropping
files with errors (and files that import or use a dropped class) until nothing fails. Writes the
list (OUT_LIST) and each file's first reason (OUT_LIST.reasons, for the README).
usage (from the repo root, after a build):
  find-excluded.py CLASSPATH_FILE KOTLINC_CLASSPATH_FILE R_SOURCES_DIR OUT_LIST [KEEP_LIST]
CLASSPATH_FILE: the compile class path on one line (dependency:build-classpath of app, less the
.aar entries, plus aar-classes/target/classes and the android-all jar); KOTLINC_CLASSPATH_FILE:
kotlin-compiler-embeddable and its dependencies; R_SOURCES_DIR: app/target/generated-sources/r.
KEEP_LIST: files never dropped; their errors are printed instead."""
import os, re, subprocess, sys, shutil, collections
root = os.getcwd(); src = 'src/main/java'
cp = open(sys.argv[1]).read().strip(); kcp = open(sys.argv[2]).read().strip()
rgen = sys.argv[3]; out_list = sys.argv[4]
keep = set(open(sys.argv[5]).read().split()) if len(sys.argv) > 5 else set()
keep_errs = {}
files = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs if f.endswith(('.java', '.kt')))
def listfiles(d, ext): return [os.path.join(dp, f) for dp, _, fs in os.walk(d) for f in fs if f.endswith(ext)]
stubs = listfiles('stubs/java', '.java'); rjava = listfiles(rgen, '.java')
stubs_kt = listfiles('stubs/java', '.kt')
# class name -> file; file -> package, imports, simple-names used
cls2file = {}; info = {}
for f in files:
    t = open(os.path.join(src, f), encoding='utf-8', errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M); pkg = m.group(1) if m else ''
    name = os.path.splitext(os.path.basename(f))[0]
    cls2file[(pkg + '.' + name).strip('.')] = f
    for cm in re.finditer(r'^(?:public\s+|internal\s+|abstract\s+|final\s+|open\s+|data\s+|sealed\s+)*(?:class|interface|object|enum class|annotation class|enum)\s+(\w+)', t, re.M):
        cls2file.setdefault((pkg + '.' + cm.group(1)).strip('.'), f)
    imps = set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', t, re.M))
    words = set(re.findall(r'\b[A-Z]\w*\b', t))
    info[f] = (pkg, imps, words)
bypkg = collections.defaultdict(list)
for c, f in cls2file.items():
    bypkg[c.rsplit('.', 1)[0] if '.' in c else ''].append((c.rsplit('.', 1)[-1], f))
excluded = set(); reason = {}
def propagate():
    changed = True
    while changed:
        changed = False
        exc_cls = {c for c, f in cls2file.items() if f in excluded}
        for f in files:
            if f in excluded or f in keep: continue
            pkg, imps, words = info[f]
            bad = False; bad_name = ''
            for i in imps:
                if i in exc_cls:
                    bad = True; bad_name = i + ' (' + cls2file[i] + ')'; break
            if not bad:
                for simple, g in bypkg.get(pkg, []):
                    if g in excluded and g != f and simple in words:
                        bad = True; bad_name = pkg + '.' + simple + ' (' + g + ')'; break
            if bad:
                excluded.add(f); changed = True
                reason.setdefault(f, 'uses ' + bad_name)
def run(cmd):
    return subprocess.run(cmd, capture_output=True, text=True, cwd=root)
it = 0
while True:
    it += 1
    inc = [f for f in files if f not in excluded and os.path.exists(os.path.join(src, f))]
    stubs = listfiles('stubs/java', '.java'); stubs_kt = listfiles('stubs/java', '.kt')
    kt = [os.path.join(src, f) for f in inc if f.endswith('.kt')]
    jv = [os.path.join(src, f) for f in inc if f.endswith('.java')]
    shutil.rmtree('target/find-excluded', ignore_errors=True); os.makedirs('target/find-excluded/k'); os.makedirs('target/find-excluded/j')
    new = set()
    if kt or stubs_kt:
        open('target/find-excluded/kargs', 'w').write('\n'.join(kt + stubs_kt + jv + stubs + rjava))
        r = run(['java', '-Xmx6g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-nowarn', '-Xnullability-annotations=@android.annotation:warn',
                 '-jvm-target', '17', '-cp', cp, '-d', 'target/find-excluded/k', '@target/find-excluded/kargs'])
        for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+: error', r.stdout + r.stderr, re.M):
            p = os.path.relpath(m.group(1), root)
            if p.startswith(src + '/'):
                q = os.path.relpath(p, src); new.add(q)
                reason.setdefault(q, (r.stdout + r.stderr)[m.end():].split('\n')[0].strip(' :'))
            else: print('ERROR outside src:', m.group(0), flush=True)
        if r.returncode != 0 and not new:
            print((r.stdout + r.stderr)[-3000:]); sys.exit(1)
    if not new:
        open('target/find-excluded/jargs', 'w').write('\n'.join(jv + stubs + rjava))
        r = run(['javac', '-J-Xmx6g', '-nowarn', '-encoding', 'UTF-8', '-proc:none', '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '100000',
                 '-d', 'target/find-excluded/j', '-cp', cp + ':target/find-excluded/k', '@target/find-excluded/jargs'])
        errs = [(m.group(1), m.group(2) + (' (' + m.group(3).strip() + ')' if m.group(3) else ''))
                for m in re.finditer(r'^(\S+?\.java):\d+: error: (.*)\n(?:.*\n){2}(?:(  symbol: .*)\n)?', r.stderr, re.M)]
        for p, msg in errs:
            p = os.path.relpath(p, root)
            if p.startswith(src + '/'):
                q = os.path.relpath(p, src); new.add(q); reason.setdefault(q, msg.strip())
            else: print('ERROR outside src:', p, msg, flush=True)
        if r.returncode != 0 and not new:
            print(r.stderr[-3000:]); sys.exit(1)
    for f in new & keep:
        keep_errs[f] = (r.stdout + r.stderr)
    new -= keep
    print(f'pass {it}: {len(inc)} included, {len(new)} files with errors', flush=True)
    if not new: break
    excluded |= new
    propagate()
with open(out_list, 'w') as o:
    o.write('\n'.join(sorted(excluded)) + '\n')
with open(out_list + '.reasons', 'w') as o:
    o.write('\n'.join(f + '\t' + reason.get(f, '') for f in sorted(excluded)) + '\n')
print('excluded', len(excluded), 'of', len(files))
if keep:
    msgs = [l for l in r.stderr.split('\n')] if 'r' in dir() else []
    out = [l for l in (r.stdout + r.stderr).split('\n')]
    for f in sorted(keep):
        lines = [i for i, l in enumerate(out) if l.startswith(os.path.join(src, f) + ':')]
        for i in lines: print('\n'.join(out[i:i + 3]))
