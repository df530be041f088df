/*
 * Carries one monitored call to the reporting code. The constructor fixes what the call was:
 * target, class and method, signature, static flag, arguments with their types, return type and
 * line. The page rule and exception are set later, so either may be null until then.
 */
package model;

/**
 * A monitored method call: the object and method it happened in, its arguments, and the page rule
 * or exception that goes with it.
 */
public class MethodInfo {

    /**
     * Values are kept as given; nothing here ties target to isStatic or args to parameterTypes, so
     * callers must keep them consistent.
     */
    private final Object target;
    private final String className;
    private final String methodName;
    private final String signature;
    private final boolean isStatic;
    private final Object[] args;
    private final Class[] parameterTypes;
    private final Class returnType;
    private final int lineNumber;
    private PageRule pageRule;
    private ExceptionInfo exceptionInfo;

    public MethodInfo(Object target, String className, String methodName, String signature, boolean isStatic,
                      Object[] args, Class[] parameterTypes, Class returnType, int lineNumber) {
        this.target = target;
        this.className = className;
        this.methodName = methodName;
        this.signature = signature;
        this.isStatic = isStatic;
        this.args = args;
        this.parameterTypes = parameterTypes;
        this.returnType = returnType;
        this.lineNumber = lineNumber;
    }

    public Object getTarget() {
        return target;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isStatic() {
        return isStatic;
    }

    /**
     * Returns the constructor's array itself, not a copy, so changes made through it show in this
     * object.
     */
    public Object[] getArgs() {
        return args;
    }

    public Class[] getParameterTypes() {
        return parameterTypes;
    }

    public Class getReturnType() {
        return returnType;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public PageRule getPageRule() {
        return pageRule;
    }

    /**
     * Unlike the call's fields this one is mutable, so a rule can be attached after the call is
     * recorded.
     */
    public void setPageRule(PageRule pageRule) {
        this.pageRule = pageRule;
    }

    public ExceptionInfo getExceptionInfo() {
        return exceptionInfo;
    }

    public void setExceptionInfo(ExceptionInfo exceptionInfo) {
        this.exceptionInfo = exceptionInfo;
    }
}
