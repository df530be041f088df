/*
 * Holds the details of one installed application as plain strings, filled field by field through
 * setters and read back through matching getters. No field is parsed or checked here, so sizes,
 * flags and priority stay as the text they were given.
 */
package app.device;

public class AppInfo {

    /**
     * Each field starts as an empty string, so a getter returns "" rather than null unless a
     * setter was given null.
     */
    private String appName = "";
    private String version = "";
    private String appType = "";
    /**
     * The sizes are kept as text with no unit or number format enforced here; a caller that does
     * arithmetic must parse them and handle text that is not a number.
     */
    private String apkSize = "";
    private String programSize = ""; // 程序运行时产生的文件的大小
    private String dataFileSize = "";// 应用产生的数据的大小
    private String memoryFileSize = "";// 运行过程中占内存的大小
    /**
     * extendLen is stored and returned as given, with no other use in this class.
     */
    private String extendLen = "";
    private String displayName = ""; // 应用中文名
    private String areaName = "";
    private String procFlag = ""; // 进程标志
    private String bakFlag = ""; // 备份标志
    private String priority = ""; // 优先级
    /**
     * defaultApp is a string, not a boolean, so any value a caller sets is kept unchanged.
     */
    private String defaultApp = "";

    public String getApkSize() {
        return apkSize;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppType() {
        return appType;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBakFlag() {
        return bakFlag;
    }

    public String getDataFileSize() {
        return dataFileSize;
    }

    public String getDefaultApp() {
        return defaultApp;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExtendLen() {
        return extendLen;
    }

    public String getMemoryFileSize() {
        return memoryFileSize;
    }

    public String getPriority() {
        return priority;
    }

    public String getProcFlag() {
        return procFlag;
    }

    public String getProgramSize() {
        return programSize;
    }

    public String getVersion() {
        return version;
    }

    /**
     * None of the setters validate or trim; the value passed is stored exactly, null included.
     */
    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBakFlag(String bakFlag) {
        this.bakFlag = bakFlag;
    }

    public void setDataFileSize(String dataFileSize) {
        this.dataFileSize = dataFileSize;
    }

    public void setDefaultApp(String defaultApp) {
        this.defaultApp = defaultApp;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExtendLen(String extendLen) {
        this.extendLen = extendLen;
    }

    public void setMemoryFileSize(String memoryFileSize) {
        this.memoryFileSize = memoryFileSize;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setProcFlag(String procFlag) {
        this.procFlag = procFlag;
    }

    public void setProgramSize(String programSize) {
        this.programSize = programSize;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
