/*
 * Supplies an image picker with this app's behaviour. It loads images through Glide, builds a UI
 * config with a theme color and custom title bar, item, preview, crop and folder views, and shows
 * a progress dialog while loading or cropping. PRIMARY_COLOR is shared by the theme, the title
 * bar's complete-button text and the folder indicator. The tip methods are empty, and each
 * intercept method returns false.
 */
package com.gardaza.manager.support.widget.picker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gardaza.manager.R;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXFolderItemView;
import com.ypx.imagepicker.views.wx.WXTitleBar;

import java.util.ArrayList;

public class CustomImgPickerPresenter implements IPickerPresenter {
    //主题颜色
    private int PRIMARY_COLOR = Color.parseColor("#FF3E81FC");


    @Override
    public void displayImage(View targetView, ImageItem item, int maxWidth, boolean isSnapShot) {
        // Uses the item's Uri when one is set and falls back to its path string otherwise; Glide's
        // load accepts either.
        Object uri = item.getUri() != null ? item.getUri() : item.path;
        // For a snapshot, the image is decoded as RGB_565 and sized to maxWidth by maxWidth.
        // Otherwise it is decoded as ARGB_8888 at its original size. targetView must be an
        // ImageView, or the cast throws ClassCastException.
        Glide.with(targetView.getContext())
                .load(uri)
                .apply(new RequestOptions().format(isSnapShot ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)) //缩略图使用RGB_565，否则使用ARGB_8888
                .override(isSnapShot ? maxWidth : Target.SIZE_ORIGINAL)
                .into((ImageView) targetView);
    }


    @Override
    public PickerUiConfig getUiConfig(Context context) {
        // A new config is built on each call, so changes to one returned config do not reach later
        // ones.
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setShowStatusBar(true); //是否显示 状态栏
        uiConfig.setThemeColor(PRIMARY_COLOR); //设置 主题色
        uiConfig.setStatusBarColor(Color.parseColor("#F5F5F5")); //设置 状态栏的背景色
        uiConfig.setPickerBackgroundColor(Color.WHITE); //设置 选择页面的背景色
        uiConfig.setFolderListOpenDirection(1); //相册列表的展开方向
        uiConfig.setFolderListOpenMaxMargin(0); //相册列表展开的最大边距
        // An anonymous provider overrides the UI pieces. Its title bar and folder item start from
        // the superclass defaults and are then restyled.
        uiConfig.setPickerUiProvider(new PickerUiProvider() {
            @Override
            public PickerControllerView getTitleBar(Context context) {
                // The cast assumes the default title bar is a WXTitleBar; any other type throws
                // ClassCastException here.
                WXTitleBar titleBarView = (WXTitleBar) super.getTitleBar(context);
                titleBarView.setCompleteText("下一步"); //设置完成按钮的文字
                titleBarView.setCompleteBackground(null, null); //设置完成按钮的背景
                titleBarView.setCompleteTextColor(PRIMARY_COLOR, PRIMARY_COLOR);
                titleBarView.centerTitle(); //标题居中
                titleBarView.setShowArrow(true); //是否显示 相册箭头
                titleBarView.setCanToggleFolderList(true); //标题栏相册箭头是否可以展开相册列表
                titleBarView.setBackIconID(R.mipmap.picker_icon_close_black); //返回按钮图标

                return titleBarView;
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                //不提供底部栏UI控制器
                return null;
            }

            // Each call returns a new item view, and the preview and crop methods below do the
            // same for their views.
            @Override
            public PickerItemView getItemView(Context context) {
                //设置item UI控制器
                return new CustomPickerItem(context);
            }

            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {
                //设置预览页面UI控制器
                return new CustomPreviewControllerView(context);
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                //设置单裁剪页面UI控制器
                return new CustomCropControllerView(context);
            }

            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                // As with the title bar, this cast assumes the default folder item view is a
                // WXFolderItemView.
                WXFolderItemView folderItemView = (WXFolderItemView) super.getFolderItemView(context);
                folderItemView.setIndicatorColor(PRIMARY_COLOR);
                return folderItemView;
            }
        }); //设置ui 提供者，定制标题栏、item、预览栏、裁剪栏等界面
        return uiConfig;
    }

    /**
     * Left empty, so no tip message is shown from here.
     */
    @Override
    public void tip(Context context, String tip) {
    }

    /**
     * Left empty, so no message is shown here when the selection goes over maxCount.
     */
    @Override
    public void overMaxCountTip(Context context, int maxCount) {
    }


    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum progressScene) {
        // Shows a dialog with no title. The crop scene gets the cropping message and every other
        // scene gets the loading message. The returned DialogInterface lets the caller dismiss it.
        return ProgressDialog.show(activity, null,
                progressScene == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
    }

    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor executor) {
        // Returning false means this class never takes over the camera click.
        return false;
    }

    @Override
    public boolean interceptItemClick(Activity activity, ImageItem imageItem, ArrayList<ImageItem> selectImageList, ArrayList<ImageItem> allSetImageList, BaseSelectConfig selectConfig, PickerItemAdapter adapter, boolean isClickCheckBox, IReloadExecutor reloadExecutor) {
        // Returning false means this class never takes over item or checkbox clicks.
        return false;
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> selectedList) {
        // Returning false means this class never takes over cancelling the picker.
        return false;
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig) {
        // Returning false means this class never takes over the complete click.
        return false;
    }

}
