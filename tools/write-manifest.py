"""Writes src/main/AndroidManifest.xml from the list of tools/Components.java:
   write-manifest.py COMPONENTS_LIST src/main/AndroidManifest.xml"""
import sys
comps = [l.split() for l in open(sys.argv[1]) if l.strip()]
pkg = 'com.daldenia.app'
special = {
 'com.daldenia.app.splash.activity.SplashActivity': '''            android:exported="true">
            <intent-filter>
                <action android:name="android.intent.action.MAIN" />
                <category android:name="android.intent.category.LAUNCHER" />
            </intent-filter>
        </activity>''',
 'com.daldenia.app.h5.AppH5Activity': '''            android:exported="false">
            <intent-filter>
                <action android:name="com.daldenia.app.action.ACTION_H5" />
                <category android:name="android.intent.category.DEFAULT" />
            </intent-filter>
        </activity>''',
}
out = ['''<?xml version="1.0" encoding="utf-8"?>
<!-- Every Activity, Service and BroadcastReceiver that the build compiles is declared here. -->
<manifest xmlns:android="http://schemas.android.com/apk/res/android"
    package="com.daldenia.app"
    android:versionCode="1"
    android:versionName="1.0.0">

    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34" />

    <uses-permission android:name="android.permission.INTERNET" />
    <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />
    <uses-permission android:name="android.permission.CAMERA" />
    <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION" />
    <uses-permission android:name="android.permission.ACCESS_COARSE_LOCATION" />
    <uses-permission android:name="android.permission.BLUETOOTH" />
    <uses-permission android:name="android.permission.BLUETOOTH_CONNECT" />
    <uses-permission android:name="android.permission.FOREGROUND_SERVICE" />

    <application
        android:name=".AppContext"
        android:label="@string/app_name"
        android:icon="@mipmap/ic_launcher"
        android:theme="@style/AppTheme">
        <meta-data android:name="APP_CHANNEL" android:value="official" />
''']
for kind, name in comps:
    n = name[len(pkg):] if name.startswith(pkg + '.') else name
    if kind == 'activity':
        if name in special:
            out.append(f'        <activity\n            android:name="{n}"\n{special[name]}\n')
        else:
            out.append(f'        <activity android:name="{n}" android:exported="false" />\n')
    else:
        out.append(f'        <{kind} android:name="{n}" android:exported="false" />\n')
out.append('''        <!-- from utilcode's own manifest, as a merged manifest has them -->
        <activity android:name="com.blankj.utilcode.util.UtilsTransActivity4MainProcess" android:theme="@style/ActivityTranslucent" />
        <activity android:name="com.blankj.utilcode.util.UtilsTransActivity" android:theme="@style/ActivityTranslucent" />
        <provider
            android:name="com.blankj.utilcode.util.UtilsFileProvider"
            android:authorities="com.daldenia.app.utilcode.fileprovider"
            android:exported="false"
            android:grantUriPermissions="true">
            <meta-data
                android:name="android.support.FILE_PROVIDER_PATHS"
                android:resource="@xml/util_code_provider_paths" />
        </provider>
''')
out.append('    </application>\n</manifest>\n')
open(sys.argv[2], 'w').write(''.join(out))
