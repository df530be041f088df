package util;

import android.app.Application;
import android.text.TextUtils;

import com.quarinex.monitor.KWMonitorClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import model.PageRule;

/**
 * Reads the page monitoring rules from an Excel (.xls) workbook, the spreadsheet form of the
 * monitor's JSON rules. Every sheet is read; its first row names the columns (case and the
 * characters '_', '-' and ' ' do not matter): version, pageClassName, pageName, pageId, actionId,
 * paramNames, paramValues, paramExtras. The parameter columns list their entries separated by ','
 * (or '，' / ';'), index by index. A row's version comes from its version cell, else from the sheet
 * name when that is a number, else it is 0; as with the JSON rules, rows whose version is not a
 * number or is above maxVersion are skipped, and so are rows without a page class name. The rules
 * are grouped by page class name.
 */
public class ExcelParser {

    private static final String COL_VERSION = "version";
    private static final String COL_PAGE_CLASS_NAME = "pageclassname";
    private static final String COL_PAGE_NAME = "pagename";
    private static final String COL_PAGE_ID = "pageid";
    private static final String COL_ACTION_ID = "actionid";
    private static final String COL_PARAM_NAMES = "paramnames";
    private static final String COL_PARAM_VALUES = "paramvalues";
    private static final String COL_PARAM_EXTRAS = "paramextras";

    private ExcelParser() {
    }

    /**
     * path is a file on disk or, when no such file exists, the name of an asset of the app. The
     * result is empty (never null) when nothing usable is found; read errors are thrown.
     */
    public static Map<String, List<PageRule>> parse(String path, int maxVersion) throws Exception {
        Map<String, List<PageRule>> rules = new HashMap<>();
        if (TextUtils.isEmpty(path)) {
            return rules;
        }
        InputStream in = open(path);
        Workbook workbook = null;
        try {
            WorkbookSettings settings = new WorkbookSettings();
            settings.setEncoding("UTF-8");
            workbook = Workbook.getWorkbook(in, settings);
            for (Sheet sheet : workbook.getSheets()) {
                readSheet(sheet, maxVersion, rules);
            }
        } finally {
            if (workbook != null) {
                workbook.close();
            }
            in.close();
        }
        return rules;
    }

    private static InputStream open(String path) throws Exception {
        File file = new File(path);
        if (file.isFile()) {
            return new FileInputStream(file);
        }
        Application application = KWMonitorClient.config != null ? KWMonitorClient.config.getApplication() : null;
        if (application == null) {
            throw new java.io.FileNotFoundException(path);
        }
        return application.getAssets().open(path);
    }

    private static void readSheet(Sheet sheet, int maxVersion, Map<String, List<PageRule>> rules) {
        if (sheet.getRows() < 2) {
            return;
        }
        Map<String, Integer> columns = new HashMap<>();
        for (int col = 0; col < sheet.getColumns(); col++) {
            String name = normalize(cellText(sheet, col, 0));
            if (!name.isEmpty() && !columns.containsKey(name)) {
                columns.put(name, col);
            }
        }
        if (!columns.containsKey(COL_PAGE_CLASS_NAME)) {
            Logger.log("excel sheet " + sheet.getName() + " has no pageClassName column");
            return;
        }
        String sheetName = sheet.getName() == null ? "" : sheet.getName().trim();
        String sheetVersion = !sheetName.isEmpty() && TextUtils.isDigitsOnly(sheetName) ? sheetName : "0";

        for (int row = 1; row < sheet.getRows(); row++) {
            String version = value(sheet, columns, COL_VERSION, row);
            if (TextUtils.isEmpty(version)) {
                version = sheetVersion;
            }
            // a number cell reads back as "1.0" or "1" depending on its format
            if (version.endsWith(".0")) {
                version = version.substring(0, version.length() - 2);
            }
            if (!TextUtils.isDigitsOnly(version) || version.length() > 9 || Integer.parseInt(version) > maxVersion) {
                continue;
            }
            PageRule rule = new PageRule();
            rule.setPageClassName(value(sheet, columns, COL_PAGE_CLASS_NAME, row));
            rule.setPageName(value(sheet, columns, COL_PAGE_NAME, row));
            rule.setPageId(value(sheet, columns, COL_PAGE_ID, row));
            rule.setActionId(value(sheet, columns, COL_ACTION_ID, row));
            rule.setParamNames(split(value(sheet, columns, COL_PARAM_NAMES, row)));
            rule.setParamValues(split(value(sheet, columns, COL_PARAM_VALUES, row)));
            rule.setParamExtras(split(value(sheet, columns, COL_PARAM_EXTRAS, row)));
            rule.init();
            if (TextUtils.isEmpty(rule.getPageClassName())) {
                continue;
            }
            List<PageRule> list = rules.get(rule.getPageClassName());
            if (list == null) {
                list = new ArrayList<>();
                rules.put(rule.getPageClassName(), list);
            }
            list.add(rule);
        }
    }

    private static String value(Sheet sheet, Map<String, Integer> columns, String column, int row) {
        Integer col = columns.get(column);
        return col == null ? "" : cellText(sheet, col, row);
    }

    private static String cellText(Sheet sheet, int col, int row) {
        if (col >= sheet.getColumns() || row >= sheet.getRows()) {
            return "";
        }
        Cell cell = sheet.getCell(col, row);
        String text = cell == null ? null : cell.getContents();
        return text == null ? "" : text.trim();
    }

    private static String normalize(String header) {
        return header.replace("_", "").replace("-", "").replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /** the entries of a list cell, trimmed; empty cell gives an empty array */
    private static String[] split(String text) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        String[] parts = text.split("[,，;]", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }
}
