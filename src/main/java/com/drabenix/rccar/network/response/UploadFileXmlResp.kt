/*
 * Response supplying cloud storage settings and temporary credentials needed before uploading a
 * file.
 */
package com.drabenix.rccar.network.response

import com.drabenix.rccar.network.BaseResponse

/**
 * 获取上传文件所需的XML配置信息
 */
class UploadFileXmlResp(
    val cos: CosBean
) : BaseResponse() {

    /**
     * Bucket, region and folder locate the upload target; Credentials nests the keys.
     */
    class CosBean(
        val appid: String,
        val bucket: String,
        val region: String,
        val folder: String,
        val Credentials: CredentialsBean
    )


    /**
     * Temporary key pair and token, valid between StartTime and ExpiredTime.
     */
    class CredentialsBean(
        val Token: String,
        val TmpSecretId: String,
        val TmpSecretKey: String,
        val ExpiredTime: Long,
        val StartTime: Long
    )
}
