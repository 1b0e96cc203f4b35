package com.gardaza.manager.module.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gardaza.manager.R

/**
 * Two-option bottom sheet. Option 1, option 2 and cancel all go to one callback, which tells them
 * apart by the clicked view's id and must dismiss the dialog itself. The defaults give the no-arg
 * constructor that the fragment manager recreates it with.
 */
class CommonPickerBottomDialog(
    val options: Pair<String, String> = Pair("", ""),
    val callback: (dialog: DialogFragment, view: View) -> Unit = { _, _ -> }
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after a rotation or a process restore, it has lost its options and callback,
        // so it closes.
        if (savedInstanceState != null) dismiss()
        // setStyle only takes effect when called before the dialog is created, hence onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_common_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tv_option_1).text = options.first
        requireView().findViewById<TextView>(R.id.tv_option_2).text = options.second
        requireView().findViewById<TextView>(R.id.tv_option_1).setOnClickListener {
            callback.invoke(this, it)
        }
        requireView().findViewById<TextView>(R.id.tv_option_2).setOnClickListener {
            callback.invoke(this, it)
        }
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            callback.invoke(this, it)
        }
    }

}
