/*
 * Shows the incoming image in a square crop view. Tapping the title crops asynchronously, and the
 * completion listener saves the crop as portrait.jpg in app external files at full JPEG quality.
 * It then returns that file Uri with RESULT_OK. Tapping the subtitle resets the crop rectangle.
 */
package com.drabenix.rccar.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.utils.BitmapUtil
import com.theartofdev.edmodo.cropper.CropImageView
import app.binding.CropBaseBinding
import java.io.File

class CropImageActivity : BaseActivity<CropBaseBinding>() {
    private var cropOutputUri: Uri? = null
    override fun getLayoutId(): Int = R.layout.activity_crop_image

    override fun initViews() {
        val out = File(getExternalFilesDir(null), "portrait.jpg")
        cropOutputUri = Uri.fromFile(out)
        binding.cropImage.setAspectRatio(1, 1)
        binding.cropImage.scaleType = CropImageView.ScaleType.CENTER
        binding.cropImage.setImageUriAsync(intent.data)
        // Every crop overwrites the same portrait.jpg.
        binding.cropImage.setOnCropImageCompleteListener { _, _ ->
            val intent = Intent()
            val cropImageBitmap = binding.cropImage.croppedImage
            BitmapUtil.saveBitmap(cropImageBitmap, out, Bitmap.CompressFormat.JPEG, 100, true)
            intent.data = cropOutputUri
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.titleView.setOnClickListener { binding.cropImage.getCroppedImageAsync() }
        binding.subtitleView.setOnClickListener { binding.cropImage.resetCropRect() }
    }

    /**
     * Back returns RESULT_CANCELED, which the caller treats as giving up the avatar change.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }
}
