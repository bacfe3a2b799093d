package com.download.file.core.task;

import java.io.File;
import java.util.Map;

/**
 * Starts file downloads, each on its own thread.
 */
public class FileDownloader {

    public static final FileDownloader INSTANCE = new FileDownloader();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * Saves url as dir/fileName; headers may be null.
     */
    public DownloadTask download(String url, String dir, String fileName, Map<String, String> headers,
                                 DownloadTask.Callback callback) {
        DownloadTask task = new DownloadTask(url, new File(dir, fileName), headers, callback);
        new Thread(task, "FileDownloader").start();
        return task;
    }
}
