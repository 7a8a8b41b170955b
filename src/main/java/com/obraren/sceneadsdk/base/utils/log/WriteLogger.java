package com.obraren.sceneadsdk.base.utils.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.FileUtil;

import java.io.File;

/**
 * 将字符串写入本地文件中的工具类
 */
public class WriteLogger {
    private static final long DEFAULT_LOG_FILE_SIZE = 1024 * 1024 * 256L;
    private static final String DEFAULT_LOG_FILE_NAME = StringCipher.decode("");
    /**
     * 文件名称
     */
    private final String mFileName;


    /**
     * @param fileName 指定文件名称
     */
    WriteLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            mFileName = DEFAULT_LOG_FILE_NAME;
        } else {
            mFileName = fileName;
        }

    }


    /**
     * 写文件
     *
     * @param logContent 写入内容  内部会在IO线程执行
     */
    public void writeContent(String logContent) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Context application = ModuleService.getService(IModuleSceneAdService.class).getApplication();
                if (application == null) {
                    return null;
                }
                // 这个路径会保持到应用被卸载为止
                File external = new File(application.getExternalFilesDir(StringCipher.decode("")), mFileName);
                // 注意日志大小，大于指定的就删掉，减少空间
                long size = FileUtil.getFileSize(external);
                if (external.exists() && size > DEFAULT_LOG_FILE_SIZE) {
                    FileUtil.deleteFile(external.getPath());
                }

                // 进行追加操作
                FileIOUtils.writeFileFromString(external, logContent + "\n", true);
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }


            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });


    }

}
