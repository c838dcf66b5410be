/*
 * Plain holder of one video's title, duration, size, file path and ID.
 */
package com.peltarix.meishiyiyun.hospitalapp.userinfo.dim;

public class VideoEntity {
    public  String title ;
    // 视频时长
    public  int duration ;
    // 视频大小
    public  int size ;
    // 视频文件路径
    public  String filePath ;
    // 视频ID
    public  int ID ;
}
