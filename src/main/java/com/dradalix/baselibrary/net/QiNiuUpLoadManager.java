/*
 * Uploads local files to Qiniu cloud storage through one shared UploadManager built from a static
 * Configuration, reporting progress, the stored key or an error to a QiUploadListener. upLoad
 * names each stored object with a random UUID plus the file's extension, produced by generateName.
 * The other private helpers hash a file to a lowercase hex MD5 string and re-encode an image as
 * JPEG at quality 80.
 */
package com.dradalix.baselibrary.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dradalix.baselibrary.impl.QiUploadListener;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.UUID;

public class QiNiuUpLoadManager {
    /**
     * With the livePlay.qiniu system property unset, uploads go over HTTPS to FixedZone.zone2;
     * when it is set, HTTPS is turned off and its value becomes the only upload host. Files over 1
     * MiB are sent in 512 KiB chunks, and with a null recorder no record of finished chunks is
     * kept.
     */
    private static Configuration config = new Configuration.Builder()
            .chunkSize(512 * 1024)        // 分片上传时，每片的大小
            .putThreshhold(1024 * 1024)   // 启用分片上传阀值
            .connectTimeout(10)           // 链接超时，单位秒
            .useHttps(System.getProperty("livePlay.qiniu") == null) // 是否使用https上传域名; http to the livePlay.qiniu host
            .responseTimeout(60)          // 服务器响应超时，单位秒
            .recorder(null)           // recorder分片上传时，已上传片记录器
            .zone(System.getProperty("livePlay.qiniu") == null ? FixedZone.zone2 // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                    : new FixedZone(new String[]{System.getProperty("livePlay.qiniu")})) // setting: "host:port" to upload to
            .build();
    // 重用uploadManager，只创建一个uploadManager对象
    private static UploadManager uploadManager = new UploadManager(config);

    public static void upLoad(String path, String token, final QiUploadListener listener) throws NullPointerException {
        try {
            // The outer catch only sees exceptions thrown by put itself; failures after the upload
            // is queued arrive through the completion callback instead.
            uploadManager.put(path, generateName(path), token, (key, info, res) -> {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    try {
                        // The listener's complete receives the server-returned key and 0; a null
                        // response or a missing key field throws here and is reported through fail
                        // instead.
                        listener.complete(res.get("key").toString(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.fail(e.getMessage());
                    }
                } else {
                    listener.fail(info.error);
                }
            }, new UploadOptions(null, null, false, (key, percent) ->
                    listener.progress(percent), null));
        } catch (Exception e) {
            listener.fail(e.getMessage());
        }
    }

    private static String generateName(String path) {
        String suffix = "";
        try {
            // Any path ending in gif, even without a dot, gets the .gif suffix; otherwise
            // everything from the last dot is kept, so /sdcard/a.b/photo.png gives <uuid>.png.
            if (path.endsWith("gif")) {
                suffix = ".gif";
            } else {
                suffix = path.substring(path.lastIndexOf("."));
            }
            return UUID.randomUUID() + suffix;
        } catch (Exception e) {
            // Reached when the path has no dot, because substring(-1) throws, or when it is null;
            // the result is a bare UUID with no extension.
            return UUID.randomUUID().toString();
        }
    }

    /**
     * 获取MD5码
     */
    private static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads in 1024-byte blocks and feeds only len bytes each time, since the last block
            // is usually partial.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bytesToHexString(digest.digest());
    }

    /**
     * 字节数组转换成十六进制字符串
     */
    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking turns a signed byte into 0..255, so -1 becomes 255 and prints as ff rather
            // than ffffffff; single digits are padded, so 10 becomes 0a.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 图像压缩
     */
    private static byte[] compress(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);// 将指定路径文件读入Bitmap
        ByteArrayOutputStream out = new ByteArrayOutputStream();//新建一个ByteArrayOutputStream
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out); //将bitmap写入out
        byte[] array = out.toByteArray();//将字节存入数组
        try {
            out.close();//关闭out
        } catch (IOException e) {
            e.printStackTrace();
        }
        return array;//返回数组
    }
}
