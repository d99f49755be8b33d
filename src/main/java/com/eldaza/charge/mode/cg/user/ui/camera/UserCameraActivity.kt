/*
 * Lets the user take a document photo with a custom camera surface, or pick one from the gallery,
 * then crops, saves, compresses and previews it and reports the file path and document type to the
 * React Native side through EventEmitter. The `type` string from the launch URI picks both the
 * sample image and texts shown in configView and the file name used when saving. A camera shot
 * runs OnSuccess → handleBitmap (rotate, crop to the overlay's displayRect) → saveBitmap (clear
 * older copies, write into a new timestamped cache folder) → onCompressFile (compress, preview),
 * and the event is sent only when confirm is tapped. A gallery pick runs onActivityResult →
 * onCompressChoosePic2 and sends the event at once. `path` and `pathName` carry the last saved
 * folder and file between these steps.
 */
package com.eldaza.charge.mode.cg.user.ui.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.eldaza.charge.base.permissions.NSPermissions
import com.eldaza.charge.base.permissions.OnPermissionCallback
import com.eldaza.charge.base.permissions.PermissionStatus
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.charge.mode.cg.user.common.constant.EventConstant
import com.eldaza.charge.mode.cg.user.databinding.UsActivityCameraNewBinding
import com.eldaza.charge.mode.cg.user.util.CameraSurfaceView
import com.eldaza.chezhubang.android.base.rn.bridge.EventEmitter
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.compress.CompressionPredicate
import com.eldaza.chezhubang.base.compress.Luban
import com.eldaza.chezhubang.base.compress.OnCompressListener
import com.eldaza.chezhubang.base.compress.OnRenameListener
import com.eldaza.chezhubang.base.datatrack.TrackManager
import com.eldaza.chezhubang.base.permission.ReasonInterceptor
import com.eldaza.chezhubang.base.permission.RejectInterceptor
import com.eldaza.chezhubang.base.permission.UserProtocolInterceptor
import com.eldaza.chezhubang.base.utils.ScreenUtils
import com.eldaza.chezhubang.base.utils.Utils
import com.eldaza.chezhubang.base.widget.dialog.PermissionType
import com.facebook.react.bridge.Arguments

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * Implements TakePhotoLisener so the camera surface hands each capture back to OnSuccess.
 */
class UserCameraActivity : BaseAppActivity<UserCameraContract.Presenter>(), UserCameraContract.View, CameraSurfaceView.TakePhotoLisener {
    private lateinit var mBindView: UsActivityCameraNewBinding
    /**
     * Overlay drawn over the preview; its displayRect, in screen pixels, is the crop box used by
     * handleBitmap.
     */
    private lateinit var mShadowImage: RectImage
    private var imageName: String? = null
    /**
     * Folder of the most recent save, null until the first save; saveBitmap replaces it with a new
     * timestamped folder each time.
     */
    var path: String? = null
    /**
     * Document kind "1" to "6"; it chooses the sample texts in configView and the file name in
     * handleBitmap and the rename callback, and it is sent with every result event.
     */
    private var type: String = "1"
    /**
     * Full path of the saved camera shot, set in onCompressFile and sent by the confirm button;
     * stays empty until a shot has been saved.
     */
    private var pathName: String? = ""

    override fun configView() {
        mBindView.surfaceView.setOnsuccess(this)

        mShadowImage = RectImage(this)
        // -1 is MATCH_PARENT for both width and height, so the overlay covers the whole clip area.
        mBindView.rlClipView.addView(mShadowImage, -1, -1)

        mBindView.usPhoneBtn.setOnClickListener {
            // The loading view shown here stays up until OnSuccess gets a null bitmap or the
            // save and compression end.
            showLoading("")
            mBindView.surfaceView.takePicture()
            TrackManager.photoShotButtonClick("拍摄");
        }

        mBindView.back.setOnClickListener {
            finish()
        }


        // Goes back from the preview layout to the capture layout so the user can shoot again.
        mBindView.usRemarkTv.setOnClickListener {
            mBindView.usClipCl.visibility = View.GONE
            mBindView.usClPhoto.visibility = View.VISIBLE
        }

        // Sends the saved shot's path and type to the React Native side, then closes the screen.
        mBindView.usConfirmTv.setOnClickListener {
            val map = Arguments.createMap()
            map.putString("type", type)
            map.putString("path", pathName)
            EventEmitter.sendEvent(EventConstant.PICTURE, map)
            finish()
        }

        mBindView.usImageBtn.setOnClickListener {
            // Storage permission is asked for only when the gallery button is tapped; the gallery
            // opens only on a grant, and a denial leaves the screen unchanged.
            NSPermissions.with(this)
                // 申请读内存、写内存权限
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addInterceptor(UserProtocolInterceptor())
                    // 申请读内存权限代理
                .addInterceptor(ReasonInterceptor(PermissionType.READ_EXTERNAL_STORAGE))
                    // 申请读内存权限拒绝代理
                .addInterceptor(RejectInterceptor(PermissionType.PERMISSION_SD))
                .request(object : OnPermissionCallback {
                    override fun onResult(permissionStatus: PermissionStatus) {
                        if (permissionStatus.isGranted) {
                            // 已获得存储权限
                            openImage()
                        }
                    }
                })

        }

        // Picks the sample image and hint texts for the current type; any other value keeps the
        // layout's default content.
        when(type) {
            "1" -> {
                setInfo(R.drawable.us_car_front_icon, "(示例)有印章则为正本", "「行驶证」", "正本边缘在拍摄框内")
            }
            "2"-> {
                setInfo(R.drawable.us_car_back_icon, "(示例)有条形码则为副本", "「行驶证」", "副本边缘在拍摄框内")
            }
            "3"-> {
                setInfo(R.drawable.us_card_front_icon, "(示例)有印章则为正本", "「身份证」", "正本边缘在拍摄框内")
            }
            "4"-> {
                setInfo(R.drawable.us_card_back_icon, "(示例)有条形码则为副本", "「身份证」", "国徽面边缘在拍摄框内")
            }
            "5"-> {
                setInfo(R.drawable.us_special_car_icon, "(示例)平台个人资料中含有车牌号的截图", "「含有车牌号的截图」", "边缘在拍摄框内")
            }
            "6"-> {
                setInfo(R.drawable.us_taxi_icon, "(示例)出租车营运证", "「出租车营运证」", "边缘在拍摄框内")
            }
        }
    }

    /**
     * 打开相册选择照片
     */
    fun openImage() {
        // Any exception, such as no app that can handle the pick intent, is caught, so the tap
        // then does nothing.
        try {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.type = "image/*";
            // Request code 1001 is the one onActivityResult checks for.
            startActivityForResult(intent, 1001);
            TrackManager.photoShotButtonClick("相册")
        } catch (e: Exception) {

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or one with no data is ignored, and the screen stays open.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            val selectedImage: Uri? = data.data;

            selectedImage?.let {
                onCompressChoosePic2(it)
            }
        }

    }

    /**
     * Fills the sample card: the drawable plus a description, a title and a hint about fitting the
     * edges inside the frame.
     */
    private fun setInfo(resource: Int, des: String, title: String, titleDes: String) {
        mBindView.usIdCard.setImageResource(resource)
        mBindView.usDesTv.text = des
        mBindView.usTitleTv.text = title
        mBindView.usTitleDesTv.text = titleDes
    }

    /**
     * When CAMERA is not granted, it asks for it with request code 100; onRequestPermissionsResult
     * calls this method again only when the user grants it.
     */
    private fun dispatchTakePictureIntent() {
        //先适配6.0的权限

        if (ContextCompat.checkSelfPermission(application, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 100)
            return
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dispatchTakePictureIntent()
        }
    }

    /**
     * Runs the camera permission check as data setup starts and registers this activity again as
     * the capture callback.
     */
    override fun initData() {
        dispatchTakePictureIntent()
        mBindView.surfaceView.setOnsuccess(this)
    }

    override fun setContentView() {
        mBindView = DataBindingUtil.setContentView(this, R.layout.us_activity_camera_new)
    }

    /**
     * For example, a launch URI ending in "?type=3" sets type to "3"; with no such parameter, type
     * stays "1".
     */
    override fun getIntentFromIntent() {
        val uri = intent.data
        uri?.let {
            val typeParam = it.getQueryParameter("type")
            typeParam?.let {
                type = it
            }
        }
    }

    override fun getIntentFromScheme() {

    }

    /**
     * A null bitmap ends the flow here by hiding the loading view; otherwise the bitmap is cropped
     * and saved.
     */
    override fun OnSuccess(path: String?, bitmap: Bitmap?) {
        showLoading("照片处理中...")
        bitmap?.let {
            handleBitmap(it)
        } ?: hideLoading()
    }

    /**
     * The camera frame is rotated 90° to portrait, then scaled from screen pixels to bitmap pixels
     * by rotated width / screen width. For example, a 3000 px wide rotated image on a 1080 px
     * screen gives scale ≈ 2.78, so an overlay left edge of 100 becomes x ≈ 277. The same factor
     * is used vertically.
     */
    private fun handleBitmap(bitmap: Bitmap) {
        val screenWidth = ScreenUtils.getScreenWidth(this).toDouble()
        val screenHeight = ScreenUtils.getScreenHeight(this)
        val statusBarH = Utils.dip2px(this, 24f)
        val margin = Utils.dip2px(this, 24f)
        val imageSize = Utils.dip2px(this, 204f)
        val matrix = Matrix();
        matrix.postRotate(90f);
        var newBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width,
                bitmap.height, matrix, true);

        var scale: Double = newBm.width / screenWidth
        var rect = mShadowImage.displayRect

        rect?.let {
            // Bitmap.createBitmap requires the scaled rectangle to lie inside newBm; the offsets
            // are truncated to whole pixels.
            val clipBitmap = Bitmap.createBitmap(newBm, (it.left * scale).toInt(), (rect.top * scale).toInt(), ((rect.right - rect.left) * scale).toInt(), ((rect.bottom - rect.top) * scale).toInt())
            clipBitmap?.let { result ->
                when (type) {
                    "1" -> {
                        imageName = "uploadFront.jpg"
                    }
                    "2"-> {
                        imageName = "uploadCon.jpg"
                    }
                    "3"-> {
                        imageName = "upLoadIDCardBehind.jpg"
                    }
                    "4" -> {
                        imageName = "uploadIdCardFront.jpg"
                    }
                    "5"-> {
                        imageName = "express.jpg"
                    }
                    "6"-> {
                        imageName = "taxi.jpg"
                    }
                }
                showLoading("照片处理中...")
                imageName?.let { saveBitmap(clipBitmap, it) } ?: hideLoading()
                // result is the crop itself; it is recycled only after saveBitmap has finished
                // writing it out synchronously.
                result.recycle()
            }

        }
    }

    /**
     * Deletes the children of a folder before the folder itself, because File.delete does not
     * remove a folder that still has entries.
     */
    private fun deleteFolder(file: File) {
        /**
         * 判断该路径是否为文件夹
         */
        if (file.isDirectory) {
            val array = file.listFiles()
            array?.let {
                for (subFile in array) {
                    deleteFolder(subFile)
                }
            }
            file.delete()
        } else if (file.exists()) {
            //删除文件
            file.delete()
        }
    }

    /**
     * 根据Path和名字保存图片到缓存目录中
     */
    private fun saveBitmap(bm: Bitmap, name: String) {
        var out: FileOutputStream? = null
        val picName: String = name
        if (TextUtils.isEmpty(picName)) {
            return
        }
        val fileDir: String? = applicationContext.getExternalCacheDir()!!.getPath()
        val file = File(fileDir)
        // Looks one level deep in the external cache; any subfolder holding a file whose path
        // contains picName is removed entirely. For example, cache/<millis>/uploadFront.jpg from
        // an earlier front-side shot goes before the new one is written.
        if (file.isDirectory) {
            val files = file.listFiles()
            files?.let {
                for (f in files) {
                    if (f.isDirectory) {
                        val dirPath = f.absolutePath
                        val files1 = f.listFiles()
                        files1?.let {
                            for (fileDir1 in files1) {
                                if (fileDir1.isFile) {
                                    var fileDir1Path = fileDir1.absolutePath
                                    if (fileDir1Path.contains(picName)) {
                                        deleteFolder(File(dirPath))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (path != null) {
            val imgFile = File(path)
            if (imgFile.exists()) {
                imgFile.delete()
            }
        }
        // A folder named after the current time in milliseconds gives each save its own path.
        path = applicationContext.getExternalCacheDir()!!.getPath() + '/' + System.currentTimeMillis()

        val parent = File(path)
        val dest = File(path, picName)
        val f = File(applicationContext.getExternalCacheDir()!!.getPath())
        if (!f.exists()) {
            try {
                f.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Because the timestamped folder is normally new, the else branch runs: it creates the
        // folder and an empty dest file for the stream below.
        if (parent.exists()) {
            parent.delete()
        } else {
            try {
                parent.mkdirs()
                dest.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        try {
            out = FileOutputStream(dest)
            try {
                // For PNG, Android ignores the quality argument, since the format is lossless.
                bm.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
                hideLoading()
                return
            } finally {
                out.close()
            }
        } catch (e: Exception) {
            e.printStackTrace();
            hideLoading()
            return
        }

        // Passes on the folder and file name; this runs only when writing did not throw.
        onCompressFile(path!!, name)
    }

    /**
     * Compresses the saved file back into the same folder under the name from the rename callback.
     * On success it swaps to the preview layout and loads the result with Glide.
     */
    private fun onCompressFile(path: String, name: String) {

        pathName = "${path}/${name}"

        Luban.with(this@UserCameraActivity)
            .load("${path}/${name}")
            .ignoreBy(100)
            .setTargetDir("${path}")
            .setRenameListener(object : OnRenameListener {
                override fun rename(filePath: String?): String? {
                    // Returns the same type-based name that handleBitmap chose, or "" for an
                    // unknown type.
                    imageName = when(type) {
                        "1" -> "uploadFront.jpg"
                        "2" -> "uploadCon.jpg"
                        "3" -> "upLoadIDCardBehind.jpg"
                        "4" -> "uploadIdCardFront.jpg"
                        "5" -> "express.jpg"
                        "6" -> "taxi.jpg"
                        else -> ""
                    }

                    return imageName
                }
            })
            .filter(object : CompressionPredicate {
                override fun apply(path: String): Boolean {
                    return if (TextUtils.isEmpty(path)) {
                        path.lowercase(Locale.ROOT).endsWith(".gif")
                    } else true
                }
            })
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoading("")
                }

                // Hides the loading view, shows the preview layout and loads the compressed file
                // into usClipIv.
                override fun onSuccess(file: File?) {
                    hideLoading()
                    mBindView.usClipCl.visibility = View.VISIBLE
                    mBindView.usClPhoto.visibility = View.GONE
                    Glide.with(this@UserCameraActivity).load(file).into(mBindView.usClipIv)
                }

                override fun onError(e: Throwable?) {
                    hideLoading()
                }
            }).launch()

    }

    /**
     * Turns the picked URI into a file with UriUtils and stops if that gives null. Otherwise it
     * compresses the file into the external cache, sends a "picture" event with the compressed
     * path and the type, and closes the screen without a preview.
     */
    private fun onCompressChoosePic2(uri: Uri?) {
        //压缩
        uri?.let {
            val f = File(externalCacheDir?.absolutePath)
            if (!f.exists()) {
                f.createNewFile()
            }
            var file = UriUtils.uri2File(it)
            file?.let {
                Luban.with(this)
                    .setTargetDir(externalCacheDir?.absolutePath)
                    .ignoreBy(300)
                    .load(file)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(file: File) {
                            val map = Arguments.createMap()
                            map.putString("path", file.absolutePath)
                            map.putString("type", type)
                            EventEmitter.sendEvent("picture", map)
                            finish()
                        }

                        override fun onError(e: Throwable) {
                        }

                    }).launch()
            }

        }
    }
}
