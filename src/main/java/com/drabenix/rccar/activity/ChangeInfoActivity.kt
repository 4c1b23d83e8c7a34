/*
 * Lets the user change their avatar and nickname. Tapping the avatar opens a menu that leads to
 * the camera, after a camera permission check, or to the gallery. Either result goes to
 * CropImageActivity. The cropped image is refused if it decodes as a QR code; otherwise it is
 * scaled, saved as a JPEG and previewed. Saving checks the nickname against a word list loaded at
 * startup. It then either saves the nickname alone, or first gets temporary storage credentials,
 * uploads the avatar file and saves the profile with the uploaded URL. avatarFile and
 * avatarChanged carry the pending avatar from the crop result to the save click.
 */
package com.drabenix.rccar.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.PopupMenu
import androidx.core.content.FileProvider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.network.BaseResponse
import com.drabenix.rccar.network.response.UploadFileXmlResp
import com.drabenix.rccar.network.response.UserInfoResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.AppLog
import com.drabenix.rccar.utils.BitmapUtil
import com.drabenix.rccar.utils.CommonUtils
import com.drabenix.rccar.utils.CosClientHolder
import com.drabenix.rccar.utils.ExcelReader
import com.drabenix.rccar.utils.ImageLoader
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLTask
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import app.binding.ChangeInfoBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import okhttp3.RequestBody
import qrcode.QrCodeUtil
import java.io.File
import java.io.IOException

class ChangeInfoActivity : BaseActivity<ChangeInfoBinding>() {
    /**
     * Nickname substrings that block saving. The list is empty until the sheet-reading task
     * started in initViews delivers it, so a save clicked before then checks no words.
     */
    private var shieldedWords: MutableList<String> = ArrayList()
    /**
     * Plain file Uri of the camera temp file. createTempImageFile sets it, and it is handed to the
     * crop screen after capture.
     */
    private var cameraUri: Uri? = null
    /**
     * Camera capture target; it is deleted once a crop result has been saved.
     */
    private var tempPhotoFile: File? = null
    /**
     * True from a saved crop until a successful profile save, so a save with an unchanged nickname
     * can still go through.
     */
    private var avatarChanged = false
    /**
     * Scaled avatar JPEG waiting for upload. If it exists at save time, the save takes the upload
     * path instead of a nickname-only save.
     */
    private var avatarFile: File? = null

    override fun getLayoutId(): Int = R.layout.activity_change_info

    /**
     * Shows the stored portrait, nickname and remaining monthly change count from UserPrefs, and
     * starts reading the word list in the background.
     */
    override fun initViews() {
        binding.setInfoHandler(ClickHandler())
        binding.titleBar.titleText.text = "个人信息"
        binding.titleBar.iconView.setOnClickListener { finish() }
        ImageLoader
            .loadUrlWithPlaceholder(this@ChangeInfoActivity, UserPrefs.portrait, binding.avatarView, R.drawable.img_common_default)
        binding.nameInput.setText(UserPrefs.nickname)
        binding.firstLabel.text = "头像昵称本月剩余修改次数${UserPrefs.updateCount}次"
        ExcelReader.ReadSheetTask { shieldedWords = it }.execute("ShieldedThesaurus.xls")
    }

    /**
     * Drives the image chain by request code. 1000 (camera) and 2000 (gallery) both forward their
     * image to the crop screen under 3000, and 3000 processes the cropped file. A cancelled step
     * at any stage ends the chain without touching the avatar state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                if (resultCode == Activity.RESULT_CANCELED) return
                val i = Intent(this@ChangeInfoActivity, CropImageActivity::class.java)
                // The camera writes to the file given at launch, so the crop screen gets the
                // stored cameraUri rather than anything from data.
                i.data = cameraUri
                startActivityForResult(i, 3000)
            }
            2000 -> {
                if (resultCode == Activity.RESULT_CANCELED) return
                val i = Intent(this@ChangeInfoActivity, CropImageActivity::class.java)
                i.data = data?.data
                startActivityForResult(i, 3000)
            }
            3000 -> {
                if (resultCode == Activity.RESULT_CANCELED) return
                // The crop screen returns a file Uri, so its path can be decoded directly.
                val path = data?.data?.path
                val photo = BitmapFactory.decodeFile(path)
                // A non-empty decode result means the image holds a QR code, which is refused;
                // avatarFile and avatarChanged stay as they were.
                if (!TextUtils.isEmpty(QrCodeUtil.decodeQrCode(photo))) {
                    Toaster.showShortToast("头像不能为二维码")
                    return
                }
                var b = photo
                // Each accepted crop gets a new unique name, so earlier files are not overwritten.
                // For example, user 42 gives avatar_42_<uuid>_android.jpg.
                avatarFile = File(
                    getExternalFilesDir(null),
                    "avatar_" + UserPrefs.userId + "_" + CommonUtils.generateUuid() + "_android.jpg"
                )
                // The crop is square, so only the width is checked: a 1080x1080 crop becomes
                // 640x640, while a 500x500 one is kept as is.
                if (b.width > 640) b = Bitmap.createScaledBitmap(b, 640, 640, false)
                // Saved at JPEG quality 60 before the preview loads from the same file.
                BitmapUtil.saveBitmap(b, avatarFile, Bitmap.CompressFormat.JPEG, 60, true)
                avatarChanged = true
                // Removes the camera capture if one exists; a gallery pick leaves tempPhotoFile
                // null or pointing at an earlier capture.
                tempPhotoFile?.takeIf { it.exists() }?.delete()
                ImageLoader.loadFile(this@ChangeInfoActivity, avatarFile, binding.avatarView)
            }
            // Reports the outcome of a 4000 request; on success the input is refreshed from the
            // stored nickname.
            4000 -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toaster.showLongToast("修改失败")
                } else {
                    Toaster.showLongToast("修改成功")
                    binding.nameInput.setText(UserPrefs.nickname)
                }
            }
        }
    }

    /**
     * Creates a uniquely named .jpg in the app's external Pictures folder and, as a side effect,
     * records its file Uri in cameraUri. It returns null on IOException so the caller can stop.
     */
    private fun createTempImageFile(): File? {
        return try {
            File.createTempFile("b-cache", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                .also { cameraUri = Uri.fromFile(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun launchCamera() {
        val photo = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        tempPhotoFile = createTempImageFile()
        if (tempPhotoFile == null) {
            Toaster.showShortToast("无法创建图片文件")
            return
        }
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            FileProvider.getUriForFile(this@ChangeInfoActivity, "$packageName.fileprovider", tempPhotoFile!!)
        else Uri.fromFile(tempPhotoFile)
        photo.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // startActivityForResult throws when no app handles the capture intent, and that case is
        // reported as no camera being installed.
        try {
            startActivityForResult(photo, 1000)
        } catch (e: Exception) {
            Toaster.showShortToast("没有安装相机")
        }
    }

    private fun launchGalleryPicker() {
        val photo = Intent()
        photo.action = Intent.ACTION_GET_CONTENT
        photo.type = "image/*"
        startActivityForResult(photo, 2000)
    }

    /**
     * Asks for CAMERA at runtime. Only a full grant continues to startImageSource with the same
     * code; a partial grant only logs.
     */
    private fun requestCameraPerm(requestCode: Int) {
        requestCodeToRequest = requestCode
        XXPermissions.with(this@ChangeInfoActivity)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String?>?, all: Boolean) {
                    if (!all) {
                        AppLog.logInfo("requestCameraPerm 获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    AppLog.logInfo("requestCameraPerm 所有权限都已授权")
                    startImageSource(requestCode)
                }

                // never is true when the user chose not to be asked again; both cases show the
                // same toast.
                override fun onDenied(permissions: MutableList<String?>?, never: Boolean) {
                    if (never) AppLog.logInfo("requestCameraPerm 需要跳转到权限系统设置页面")
                    else AppLog.logInfo("requestCameraPerm 权限被拒绝")
                    Toaster.showShortToast("无法正常使用相册功能，请在应用设置中打开相机权限")
                }
            })
    }

    /**
     * The camera item checks the permission first: it goes straight to capture if granted, and
     * through the explanation dialog otherwise. The gallery item asks for no permission here.
     */
    private fun showPortraitMenu() {
        val picturesPop = PopupMenu(this@ChangeInfoActivity, binding.avatarView)
        picturesPop.inflate(R.menu.menu_change_portrait)
        picturesPop.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_camera -> {
                    AppLog.logInfo("点击拍照")
                    if (XXPermissions.isGranted(
                            this@ChangeInfoActivity,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        AppLog.logInfo("已授权")
                        startImageSource(1)
                    } else {
                        AppLog.logInfo("未授权")
                        showCameraPermissionDialog(1)
                    }
                }
                R.id.action_photo -> {
                    startImageSource(2)
                }
            }
            // Returning false leaves the menu click unconsumed.
            false
        }
        picturesPop.show()
    }

    companion object {
        private var requestCodeToRequest = 1
    }

    /**
     * Explains the need before the system prompt. Only the positive button goes on to the request.
     */
    private fun showCameraPermissionDialog(requestCode: Int) {
        AlertDialog.Builder(this@ChangeInfoActivity)
            .setMessage("我们需要您授予相机权限，用于选取图片作为头像")
            .setPositiveButton("我知道了") { _, _ -> requestCameraPerm(requestCode) }
            .show()
    }

    // 1 opens the camera, anything else the gallery
    private fun startImageSource(requestCode: Int) {
        if (requestCode == 1) launchCamera() else launchGalleryPicker()
    }

    /**
     * Sends nickname, avatar and token as a JSON body; either value may be null, and a
     * nickname-only save sends a null avatar. On an ok response the returned user data and
     * remaining count replace the stored values and the screen closes. A non-ok response leaves
     * the screen open with avatarChanged unchanged.
     */
    private fun saveProfile(avatar: String?, nickname: String?) {
        val params = arrayOf("nickname", "avatar", "token")
        val values = arrayOf(nickname, avatar, UserPrefs.token)
        val body = RequestBody.create(JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(params, values).toString())
        ApiClient.getService().updateUser(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<UserInfoResp>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addDisposable(d)
                }

                override fun onNext(resp: UserInfoResp) {
                    super.onNext(resp)
                    if (resp.isOk) {
                        Toaster.showShortToast("修改成功")
                        avatarChanged = false
                        UserPrefs.portrait = resp.user.avatar
                        UserPrefs.nickname = resp.user.nickname
                        UserPrefs.updateCount = resp.update_count
                        finish()
                    }
                }
            })
    }

    /**
     * Tells the server that the upload of fileName (type 1) finished; the response is not
     * inspected here.
     */
    private fun reportAvatarFile(fileName: String) {
        val params = arrayOf("type", "file", "token")
        val values = arrayOf<Any?>(1, fileName, UserPrefs.token)
        val body = RequestBody.create(JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(params, values).toString())
        ApiClient.getService().finishUpload(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<BaseResponse>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addDisposable(d)
                }
            })
    }

    /**
     * First step of an avatar save: it requests temporary storage credentials for this file name,
     * then starts the upload, whose listener continues the save. A non-ok response ends the save
     * silently.
     */
    private fun uploadAvatarFile(file: File?) {
        val params = arrayOf("type", "token", "filename")
        val values = arrayOf<Any?>(1, UserPrefs.token, file?.name)
        val body = RequestBody.create(JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(params, values).toString())
        ApiClient.getService().getCosToken(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<UploadFileXmlResp>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addDisposable(d)
                }

                override fun onNext(resp: UploadFileXmlResp) {
                    super.onNext(resp)
                    if (!resp.isOk) return
                    val secretId = resp.cos.Credentials.TmpSecretId
                    val secretKey = resp.cos.Credentials.TmpSecretKey
                    val token = resp.cos.Credentials.Token
                    val expiredTime = resp.cos.Credentials.ExpiredTime
                    val startTime = resp.cos.Credentials.StartTime
                    // The client holder is re-initialised with each new set of credentials before
                    // the transfer manager reads cosService from it.
                    CosClientHolder.init(this@ChangeInfoActivity, resp.cos.region, secretId, secretKey, token, startTime, expiredTime)

                    val transferConfig = TransferConfig.Builder().build()
                    val transferManager = TransferManager(CosClientHolder.cosService, transferConfig)
                    // The bucket name is bucket and appid joined by a hyphen; for example, bucket
                    // photos with appid 123 gives photos-123.
                    val bucket = resp.cos.bucket + "-" + resp.cos.appid
                    val cosxmlUploadTask: COSXMLTask =
                        transferManager.upload(bucket, file?.name, file?.absolutePath, null)
                    cosxmlUploadTask.setCosXmlResultListener(UploadResultListener(file, this@ChangeInfoActivity))
                }
            })
    }

    inner class ClickHandler {
        fun onAvatarClick() = showPortraitMenu()

        /**
         * Checks in order that the trimmed nickname is non-empty, that it contains none of the
         * shielded words as a substring (a word "ab" blocks "cab"), and that something changed.
         * The first failure shows a toast and stops.
         */
        fun onSaveClick() {
            val name = binding.nameInput.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                Toaster.showShortToast("昵称不能为空")
                return
            }
            for (w in shieldedWords) {
                if (name.contains(w)) {
                    Toaster.showShortToast("违规昵称，请修改")
                    return
                }
            }
            if (!avatarChanged && binding.nameInput.text.toString() == UserPrefs.nickname) {
                Toaster.showShortToast("个人资料未修改，未使用修改次数。")
                return
            }
            // A saved avatar is uploaded first; saveProfile is then called from the upload
            // listener instead of here.
            if (avatarFile?.exists() == true) {
                uploadAvatarFile(avatarFile)
                return
            }
            saveProfile(null, binding.nameInput.text.toString())
        }
    }

    /**
     * Continues the avatar save after the transfer ends, running all UI work and follow-up
     * requests through runOnUiThread.
     */
    class UploadResultListener(
        private val file: File?,
        private val activity: ChangeInfoActivity
    ) : CosXmlResultListener {
        override fun onSuccess(cosXmlRequest: CosXmlRequest, cosXmlResult: CosXmlResult) {
            // The upload task's result type carries accessUrl, the address of the uploaded object.
            val result = cosXmlResult as COSXMLUploadTask.COSXMLUploadTaskResult
            // The local copy is deleted right away; its name stays usable for the report below.
            file!!.delete()
            activity.runOnUiThread {
                ImageLoader.loadUrl(activity, result.accessUrl, activity.binding.avatarView)
                val nickname = activity.binding.nameInput.text.toString()
                val nicknameStored = UserPrefs.nickname
                // The nickname is sent only when it differs from the stored one; otherwise null
                // goes along with the new avatar URL.
                activity.saveProfile(result.accessUrl, if (nicknameStored == nickname) null else nickname)
                activity.reportAvatarFile(file.name)
            }
        }

        /**
         * Either exception may be null, so the message of whichever is present is logged. The
         * local file is kept, so pressing save again retries the upload.
         */
        override fun onFail(request: CosXmlRequest, exception: CosXmlClientException?, serviceException: CosXmlServiceException?) {
            AppLog.logInfo("uploadAvatarFile 上传失败: " + (exception?.message ?: serviceException?.message))
            activity.runOnUiThread { Toaster.showShortToast("头像上传失败，请稍后重试") }
        }
    }
}
