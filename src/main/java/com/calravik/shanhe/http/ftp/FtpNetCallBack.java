/*
 * Receives FTP results: a remote FTPFile listing and a boolean upload or download outcome.
 */
package com.calravik.shanhe.http.ftp;

import java.util.List;

import org.apache.commons.net.ftp.FTPFile;

public interface FtpNetCallBack {
    void getFtpFileList(List<FTPFile> ftpFiles);
    void uploadFinish(boolean b);
    void downLoadFinish(boolean b);
}
