/*
 * Robolectric tests for the profile-editing screen, which is reached by tapping the background of
 * the Mine page's user header. Every test opens the screen through openChangeInfo, which waits
 * until the screen's shielded word list has loaded so that nickname checks run against it.
 * pickAndCrop drives the avatar path: the popup menu's photo item, the gallery answer,
 * CropImageActivity and the crop handed back. The server's user starts each test with three
 * monthly edits, and its recorded uploads and request bodies are what the assertions read back.
 */
package com.drabenix.rccar.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import app.binding.ChangeInfoBinding
import app.binding.CropBaseBinding
import app.binding.UserInfoBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.stubs.AppRun
import com.drabenix.rccar.stubs.ProfileRoutes
import com.drabenix.rccar.stubs.StandInServer
import com.drabenix.rccar.utils.UserPrefs
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * Native graphics mode makes bitmaps hold real pixels, so the tests can read a pixel colour of the
 * portrait and decode the saved crop's size.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangeInfoActivityTest {

    /**
     * A getter rather than a stored value, so each use asks StandInServer.get() afresh instead of
     * keeping the instance seen when the class was built.
     */
    private val server get() = StandInServer.get()

    @Before
    fun monthlyEdits() {
        // Three edits left before each test, so a successful save must leave two, which both
        // UserPrefs and the reopened screen's label are checked against.
        @Suppress("UNCHECKED_CAST")
        (server.state["user"] as MutableMap<String, Any?>)["update_count"] = 3
    }

    /**
     * The default opens a new MainActivity; passing one in lets a test reopen the screen from the
     * same main screen after a save.
     */
    private fun openChangeInfo(main: MainActivity = MineRows.openMine()): Pair<ChangeInfoActivity, ChangeInfoBinding> {
        MineRows.mine(main).bindingOf<UserInfoBinding>().ivBg.performClick()
        val screen = MineRows.follow(ChangeInfoActivity::class.java)
        // The private field is read by reflection, and the wait ends only once it is non-empty, so
        // that a banned nickname is refused for its word rather than passing an empty list.
        val field = ChangeInfoActivity::class.java.getDeclaredField("shieldedWords").apply { isAccessible = true }
        MineRows.waitFor("the shielded words") { (field.get(screen) as List<*>).isNotEmpty() }
        return screen to screen.bindingOf()
    }

    /**
     * Builds a square ARGB bitmap, lets the caller paint it, writes it as a lossless PNG into the
     * cache directory and returns a file Uri to use as the gallery's answer.
     */
    private fun picture(name: String, size: Int, draw: (Bitmap) -> Unit): Uri {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        draw(bitmap)
        val file = File(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Picks the picture from the gallery, crops it in CropImageActivity and hands the crop back. */
    private fun pickAndCrop(screen: ChangeInfoActivity, picture: Uri) {
        // Robolectric's native graphics (BitmapFactory.decodeFile) needs java.io opened to it:
        // surefire's argLine --add-opens java.base/java.io=ALL-UNNAMED.
        assumeTrue("needs --add-opens java.base/java.io=ALL-UNNAMED",
            java.io.FileDescriptor::class.java.module.isOpen("java.io", javaClass.classLoader.unnamedModule))
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA)
        screen.ClickHandler().onAvatarClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The avatar click shows a PopupMenu; choosing action_photo must start a GET_CONTENT
        // request, which is answered with the picture's Uri.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_photo))
        val gallery = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picture))
        val cropIntent = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, cropIntent.intent.component!!.className)
        // The cropper is built from the exact intent the screen started, so its result can be
        // returned under that same request.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent.intent).setup().get()
        val cb = crop.bindingOf<CropBaseBinding>()
        // Clicking the title view confirms the crop, but only after the cropper has loaded the
        // picture; otherwise there is nothing to crop.
        MineRows.waitFor("the picture in the cropper") { cb.cropImage.croppedImage != null }
        cb.titleView.performClick()
        MineRows.waitFor("the crop") { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        shadowOf(screen).receiveResult(cropIntent.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
    }

    @Test
    fun newAvatarAndNicknameAreUploadedAndSaved() {
        val main = MineRows.openMine()
        val (screen, b) = openChangeInfo(main)
        val portrait = screen.findViewById<ImageView>(R.id.ivPortrait)
        val arrow = screen.findViewById<ImageView>(R.id.ivArrow).drawable
        // An 800-pixel picture of one solid colour, so any part of the crop should show the same
        // colour.
        pickAndCrop(screen, picture("avatar.png", 800) { it.eraseColor(Color.rgb(30, 120, 200)) })
        // The crop shows in the portrait; the row's arrow stays.
        MineRows.waitFor("the crop in the portrait") {
            // The check sums the absolute channel differences at the centre pixel; for example a
            // JPEG pixel of (31, 119, 203) differs by 1 + 1 + 3 = 5, which is under 12 and passes.
            val centre = (portrait.drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) }
            // the saved crop is a JPEG, so its colour is near the picked one
            centre != null && Math.abs(Color.red(centre) - 30) + Math.abs(Color.green(centre) - 120) + Math.abs(Color.blue(centre) - 200) < 12
        }
        // The arrow's drawable must be the very same object, so the crop went to the portrait and
        // not to the arrow.
        assertSame(arrow, screen.findViewById<ImageView>(R.id.ivArrow).drawable)
        val file = ChangeInfoActivity::class.java.getDeclaredField("avatarFile").apply { isAccessible = true }.get(screen) as File
        assertTrue(file.exists())
        val decoded = android.graphics.BitmapFactory.decodeFile(file.path)
        // The crop window's square, in the picture's pixels.
        assertEquals(decoded.width, decoded.height)
        // The picture is 800 pixels wide, so a square crop between 100 and 640 pixels shows the
        // crop window was applied.
        assertTrue(decoded.width in 100..640)
        // The saved file's bytes are kept before the save, so the stored object can be compared
        // byte for byte.
        val picked = file.readBytes()
        b.nameInput.setText("飞驰的车手")
        // Clicking the fourth label saves the profile, and the screen finishes once the save
        // completes.
        b.fourthLabel.performClick()
        MineRows.waitFor("the profile save") { screen.isFinishing }
        // The stand-in's bucket kept the picture, signed with the credentials tencent/get.cos.token issued.
        assertArrayEquals(picked, server.cosObjects()["cos/avatar-1250000000/" + file.name])
        val update = server.lastBody("user/update")
        assertEquals("飞驰的车手", update.get("nickname").asString)
        assertEquals(server.url("/cos/avatar-1250000000/" + file.name), update.get("avatar").asString)
        MineRows.waitFor("the upload report") { ProfileRoutes.cosUploads(server) == listOf(file.name) }
        assertEquals("飞驰的车手", UserPrefs.nickname)
        // Three edits minus this save leaves two.
        assertEquals(2, UserPrefs.updateCount)
        // The remaining monthly edits show when the screen opens again.
        val (_, again) = openChangeInfo(main)
        assertEquals("头像昵称本月剩余修改次数2次", again.firstLabel.text.toString())
    }

    @Test
    fun aQrCodeAvatarIsRefused() {
        val (screen, _) = openChangeInfo()
        val matrix = QRCodeWriter().encode("https://example.com/pay", BarcodeFormat.QR_CODE, 240, 240)
        pickAndCrop(screen, picture("qr.png", 240) { bmp ->
            for (x in 0 until 240) for (y in 0 until 240) bmp.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        })
        assertTrue(ShadowToast.showedToast("头像不能为二维码"))
        assertEquals(null, ChangeInfoActivity::class.java.getDeclaredField("avatarFile").apply { isAccessible = true }.get(screen))
    }

    @Test
    fun emptyBannedAndUnchangedNicknamesAreRefused() {
        val (screen, b) = openChangeInfo()
        // Each attempt clears earlier toasts first, so the assertion sees only the toast this
        // attempt caused.
        fun refused(name: String, why: String) {
            ShadowToast.reset(); b.nameInput.setText(name); b.fourthLabel.performClick()
            assertTrue(why, ShadowToast.showedToast(why))
        }
        refused("  ", "昵称不能为空")
        refused("官方车手", "违规昵称，请修改")
        refused(UserPrefs.nickname!!, "个人资料未修改，未使用修改次数。")
        AppRun.idle()
        // None of the three refusals reached the server, and the screen stays open.
        assertEquals(0, server.count("user/update"))
        assertFalse(screen.isFinishing)
    }
}
