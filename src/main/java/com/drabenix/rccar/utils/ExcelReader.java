/*
 * Reads the first column of the first sheet of a spreadsheet asset with the jxl library on a
 * background thread, then hands the cell texts to a listener on the main thread. ReadSheetTask
 * must be executed with the asset file name as its first parameter, and readSheetRows does the
 * reading.
 */
package com.drabenix.rccar.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.drabenix.rccar.app.MainApplication;

import java.io.InputStream;
import java.util.ArrayList;

public class ExcelReader {
    // 定义回调接口
    public interface OnSheetLoadedListener {
        void onLoaded(ArrayList<String> data);
    }

    // 异步读取 Sheet 内容
    public static class ReadSheetTask extends AsyncTask<String, Void, ArrayList<String>> {
        private final OnSheetLoadedListener listener;

        public ReadSheetTask(OnSheetLoadedListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ArrayList<String> doInBackground(String... params) {
            // The sheet index is fixed at 0, so only the first sheet is ever read.
            return readSheetRows(params[0],0);
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            // The listener is called even when reading failed, with an empty or partly filled
            // list, so it must not be null.
            listener.onLoaded(result);
        }
    }

    // 读取 Sheet 内容的方法
    private static ArrayList<String> readSheetRows(String fileName, int sheetIndex) {
        ArrayList<String> rows = new ArrayList<>();
        Context context = MainApplication.getInstance();
        AssetManager am = context.getAssets();
        try {
            InputStream is = am.open(fileName);
            jxl.Workbook rwb = jxl.Workbook.getWorkbook(is);
            // 获取指定的 Sheet
            jxl.Sheet sheet = rwb.getSheet(sheetIndex);
            // 获取 Sheet 的数量
            int sheet_size = rwb.getNumberOfSheets();
            // 获取 Sheet 行数和列数
            int rows_size = sheet.getRows();
            int columns_size = sheet.getColumns();
            AppLog.logInfoWithTag("Util", "sheetNum -> " + sheet_size);
            AppLog.logInfoWithTag("Util", "sheetRows -> " + rows_size);
            AppLog.logInfoWithTag("Util", "sheetColumns -> " + columns_size);
            // Any exception, such as a missing asset or an unreadable workbook, is printed and
            // ends reading with the rows gathered so far.
            for (int i = 0; i < rows_size; i++) {
                rows.add(sheet.getCell(0, i).getContents()); // 这里只读取第一列
            }
            rwb.close();  // 关闭文件流，释放资源
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rows;
    }
}
