// A small stand-in for ImagePicker's PickerItemAdapter, written from the app's calls: only named as a
// parameter type of IPickerPresenter.interceptItemClick; the stand-in shows no picker grid.
package com.ypx.imagepicker.adapter

class PickerItemAdapter
