package app.activity.result

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import com.bumptech.glide.c_2

class StartActivityForResultContract : c_2() {
    /**
     * The input must already be an Intent, because any other Parcelable fails this cast.
     */
    override fun f(context: Context, input: Parcelable): Intent = input as Intent
    override fun q(resultCode: Int, intent: Intent?): Any = ActivityResult(resultCode, intent)

    companion object {
        const val EXTRA_ACTIVITY_OPTIONS_BUNDLE =
            "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE"
    }
}
