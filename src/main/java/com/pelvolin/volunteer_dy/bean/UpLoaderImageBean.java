/*
 * Holds an image-upload reply in public fields: code, message and a nested result entity.
 */
package com.pelvolin.volunteer_dy.bean;

/*
 * @描述 上传图片返回实体
 */

public class UpLoaderImageBean {

    public int code;
    public String message;
    public ResultEntity result;


    public static class ResultEntity {
        public int errno;
        public String error;
        public String file;
    }
}
