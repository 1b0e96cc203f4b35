/*
 * Shows a bottom-sheet grid of Trade.Type items with a preset choice, a title and a commit button.
 * The adapter keeps the current choice as the user taps, and commit passes that choice, possibly
 * null, to the callback along with the dialog. The close icon dismisses without calling the
 * callback. Commit does not dismiss, so the callback has to.
 */
package com.gardaza.manager.module.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gardaza.manager.R
import com.gardaza.manager.provider.http.model.Trade

/**
 * 单选 grid列表选择器. The defaults give the no-arg constructor that the fragment manager recreates
 * it with.
 */
class CommonPickerListBottomDialog(
    val options: Pair<Trade.Type?, List<Trade.Type>> = Pair(null, emptyList()),
    val actions: Triple<String, String, String> = Triple("", "", ""),
    val spanCount: Int = 3,
    val callback: (dialog: DialogFragment, selected: Trade.Type?) -> Unit = { _, _ -> }
) : BottomSheetDialogFragment() {
    // One adapter per dialog; its selected field is the only place the user's choice is kept until
    // commit reads it.
    private val adapter = CommonPickerListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after a rotation or a process restore, it has lost its options and callback,
        // so it closes.
        if (savedInstanceState != null) dismiss()
        // The style has to be set here, before the dialog is built, for the bottom-sheet theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_picker_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_title).text = actions.first
        requireView().findViewById<TextView>(R.id.tv_commit).text = actions.second
        requireView().findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // Sends options.first if the user never tapped an item, or null if nothing was preset
            // and nothing was tapped.
            callback.invoke(this, adapter.selected)
        }

        // spanCount sets the columns, so the default 3 lays out 7 items as rows of 3, 3 and 1.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            GridLayoutManager(
                requireContext(),
                spanCount
            )
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Set before setNewData so that the first bind already marks the preset item.
        adapter.selected = options.first
        adapter.setNewData(options.second)
    }

}
