/*
 * About-screen header preference that uses its own layout and, on every bind, puts the round
 * launcher icon into that layout's image view.
 */
package com.garvelor.app.aboutscreen

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.garvelor.app.photosurprise.R

class PreferenceAboutHeader @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {

  init {
    layoutResource = R.layout.preference_about_header
  }

  override fun onBindViewHolder(holder: PreferenceViewHolder) {
    super.onBindViewHolder(holder)

    // The cast throws if the layout lacks an AppCompatImageView with this id.
    val chart = holder.findViewById(R.id.about_app_icon) as AppCompatImageView

    chart.setImageResource(R.drawable.ic_launcher_round)
  }
}
