/*
 * Shows a single image, passed as Base64 text, in a full-screen dialog with a close button.
 * newInstance stores the text in the arguments, onCreate reads it back and applies the full-screen
 * style, and onViewCreated decodes the text into the image view.
 */
package app.preview

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.ui.binding.PreviewBinding

class ImagePreviewFragment : DialogFragment() {
    private var imageBase64: String? = null

    private lateinit var binding: PreviewBinding
    companion object {
        /**
         * Use this factory instead of the constructor, since the image is read only from the
         * "IMAGE_BASE64" argument.
         */
        fun newInstance(imageBase64: String): ImagePreviewFragment {
            return ImagePreviewFragment().apply {
                val bundle = Bundle()
                bundle.putString("IMAGE_BASE64", imageBase64)
                arguments = bundle
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        arguments?.let {
            imageBase64 = it.getString("IMAGE_BASE64")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView: ImageView = binding.imgPreviewImage
        // A missing argument becomes the string "null" through toString, and loadBase64Image
        // treats that the same as empty text.
        loadBase64Image(imageView,imageBase64.toString())
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Decodes only non-empty text. Invalid Base64 throws IllegalArgumentException, which is caught
     * and logged, leaving the view unchanged.
     */
    private fun loadBase64Image(imageView: ImageView, base64Image: String) {
        try {
            if(base64Image !="" && base64Image !="null")
            {
                // Strip a data URI prefix such as "data:image/png;base64,"
                var pureBase64Encoded = base64Image
                // Keeps the part after the first comma, so "data:image/png;base64,AAAA" becomes
                // "AAAA".
                if (base64Image.contains(",")) {
                    pureBase64Encoded = base64Image.split(",")[1]
                }
                val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
                // decodeByteArray returns null for bytes that are not a supported image, and
                // passing null to setImageBitmap clears the view.
                val decodedImage = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                imageView.setImageBitmap(decodedImage)
            }

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()

        }
    }
}
