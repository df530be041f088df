/* What the Kotlin Android Extensions compiler plugin generates for the layout
 * app_universal_activity_choose_video_cover (the plugin is gone from Kotlin 2): each view of the
 * layout by its id, as a property of the activity that shows it. */
package kotlinx.android.synthetic.main.app_universal_activity_choose_video_cover

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quarinex.component.view.titlebar.TitleBarLayout
import com.quarinex.universalmedia.R

val Activity.tbl_title: TitleBarLayout get() = findViewById(R.id.tbl_title)
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val Activity.imageView: ImageView get() = findViewById(R.id.imageView)
val Activity.loadingLayout: View get() = findViewById(R.id.loadingLayout)
