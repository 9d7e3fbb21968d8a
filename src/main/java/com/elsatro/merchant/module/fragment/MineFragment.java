/*
 * Shows the signed-in employee's account, phone, shop name, avatar and two counters, and turns
 * taps on its rows into new screens, a cache-clearing dialog or toasts. The data starts from the
 * shared Constant.userInfoBean. initData and onResume each fire three requests (shop detail,
 * counts, user info), and their callbacks write results back into Constant and fill the views.
 * Tapping the avatar opens a popup: the gallery or camera path, after runtime permission checks,
 * goes through onActivityResult to a crop activity. setPicToView then saves the cropped image, and
 * uploadFile followed by uploadAvatar sends it to the server. Views are bound in onCreateView and
 * unbound in onDestroyView, so callbacks that arrive later check for null views.
 */
package com.elsatro.merchant.module.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.CountBean;
import com.elsatro.merchant.bean.ShopInfoBean;
import com.elsatro.merchant.bean.UploadFileBean;
import com.elsatro.merchant.bean.UserInfoBean;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.PostBody;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.minepage.AboutUsActivity;
import com.elsatro.merchant.module.minepage.AccountManageActivity;
import com.elsatro.merchant.module.minepage.HelpActivity;
import com.elsatro.merchant.module.minepage.LeaveMessageActivity;
import com.elsatro.merchant.utils.DataCleanUtil;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.PhotoPopupWindow;
import com.elsatro.merchant.utils.PictureUtil;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.ToastUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.CircleImageView;
import com.elsatro.merchant.view.ModificationHPPopupWindow;
import com.elsatro.merchant.view.SignDialog;
import com.elsatro.merchant.view.SignImageDialog;
import com.elsatro.merchant.view.utils.MultipartBodyUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody.Part;

public class MineFragment extends BaseFragment {

    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.ly_content)
    LinearLayout lyContent;
    @BindView(R.id.rl_accountmanager)
    RelativeLayout rlAccountmanager;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_clearcashe)
    RelativeLayout rlClearcashe;
    @BindView(R.id.rl_leavemessage)
    RelativeLayout rlLeavemessage;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.tg_Voice)
    ToggleButton tgVoice;
    @BindView(R.id.rl_limk)
    RelativeLayout rlLimk;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.tv_inPeoplemum)
    TextView tvInPeoplemum;
    @BindView(R.id.tv_inMum)
    TextView tvInMum;
    @BindView(R.id.tv_shop)
    TextView tvShop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        switch (view.getId()) {
            case R.id.ivHead:
                // Makes sure the picture root directory exists before either the camera or the
                // crop step writes files into it.
                PictureUtil.mkdirMyPetRootDirectory();
                // The first listener opens the image gallery and the second opens the camera. When
                // a permission is missing, each one only requests it and leaves the popup open,
                // and onRequestPermissionsResult dismisses it later.
                mPhotoPopupWindow = new PhotoPopupWindow(getActivity(),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The gallery path needs only storage write permission. Request
                                // code 200 is matched in onRequestPermissionsResult, which
                                // launches the same pick intent once the permission is granted.
                                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
                                        != PackageManager.PERMISSION_GRANTED) {
                                    //申请WRITE_EXTERNAL_STORAGE权限
                                    requestPermissions(
                                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                            200);
                                } else {
                                    mPhotoPopupWindow.dismiss();
                                    Intent intent = new Intent(Intent.ACTION_PICK);
                                    intent.setType("image/*");
                                    // resolveActivity returns null when no installed app handles
                                    // ACTION_PICK for images; checking it avoids starting an
                                    // intent nothing can receive.
                                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                        startActivityForResult(intent, REQUEST_IMAGE_GET);
                                    } else {
                                        Toast.makeText(getActivity(), "未找到图片查看器", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The camera path needs both camera and storage permission, because the
                        // photo is written to a file under the picture root. Code 300 routes the
                        // result to imageCapture.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
                                != PackageManager.PERMISSION_GRANTED
                                ) {
                            //申请CAMERA权限
                            requestPermissions(
                                    new String[]{Manifest.permission.CAMERA, "android.permission.WRITE_EXTERNAL_STORAGE"},
                                    300);
                        } else {
                            mPhotoPopupWindow.dismiss();
                            imageCapture();
                        }

                    }
                });
                // Slides the popup in at the bottom centre of the window that holds ivHead.
                mPhotoPopupWindow.showAtLocation(ivHead, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_accountmanager:
                startActivity(new Intent(mActivity, AccountManageActivity.class));
                break;
            case R.id.rl_help:
                startActivity(new Intent(mActivity, HelpActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(mActivity, AboutUsActivity.class));
                break;
            case R.id.rl_clearcashe:
                try {
                    // The size string is recomputed on every tap. If getTotalCacheSize throws,
                    // cach keeps its previous value, which is null on the very first tap.
                    cach = DataCleanUtil.getTotalCacheSize(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Two-step flow: the confirm dialog shows the size, and its right button opens a
                // success dialog. The cache is actually cleared only when that second dialog's
                // right button is pressed, not when the first is confirmed.
                signDialog = new SignDialog.Builder(getActivity())
                        .setTitleText("清除缓存")     //设置标题
                        .setContentText(cach)    //设置内容
                        .setLeftOnClick(new View.OnClickListener() { //添加左边按钮事件监听
                            @Override
                            public void onClick(View v) {
                                signDialog.dismiss();
                            }
                        })
                        .setRightOnClick(new View.OnClickListener() { //添加右边按钮事件监听
                            @Override
                            public void onClick(View v) {
                                signDialog.dismiss();
                                successDialog=new SignImageDialog.Builder(getActivity())
                                        .setTitleText(cach+"缓存清除成功")     //设置标题
                                        .setImageres(R.drawable.shen)
                                        .setRightOnClick(new View.OnClickListener() { //添加右边按钮事件监听
                                            @Override
                                            public void onClick(View v) {
                                                // Clears the cache first, then closes the dialog;
                                                // cach still holds the size from before clearing.
                                                DataCleanUtil.clearAllCache(getActivity());
                                            successDialog.dismiss();
                                            }
                                        })
                                        .create();
                                successDialog.show();
                            }
                        })
                        .create();
                signDialog.show();
                break;
            case R.id.rl_leavemessage:
                startActivity(new Intent(mActivity, LeaveMessageActivity.class));
                break;
            case R.id.rl_limk:
                // Background and text colours are set on ToastUtils right before each showShort,
                // so these notices appear grey with the Write colour.
                ToastUtils.setBgColor(Color.parseColor("#B6B6B6"));
                ToastUtils.setMsgColor(getResources().getColor(R.color.Write));
                ToastUtils.showShort("区块链功能后期开放，请耐心等候");
                break;
            case R.id.rl_pay:
                ToastUtils.setBgColor(Color.parseColor("#B6B6B6"));
                ToastUtils.setMsgColor(getResources().getColor(R.color.Write));
                ToastUtils.showShort("支付功能后期开放，请耐心等候");
                break;
            default:
                break;

        }

    }

    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private ModificationHPPopupWindow menuWindow;
    Unbinder unbinder;
    private String TAG;

    private static final int PHOTO_REQUEST_CAREMA = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果

    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";// 临时文件名

    private File fileUri = new File(Environment.getExternalStorageDirectory()
            .getPath() + "/photo.jpg");
    private File fileCropUri;
    private Uri imageUri;
    private Uri desuri;
    private Uri uriForFile;

    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    /**
     * The camera writes to this name under the picture root, and the REQUEST_IMAGE_CAPTURE branch
     * of onActivityResult rebuilds the same path to read it back. Both places must use the same
     * name and directory.
     */
    private static final String IMAGE_FILE_NAME = "user_head_icon.jpg";

    /**
     * Kept as fields so the anonymous button listeners can dismiss the dialog that contains them.
     */
    SignDialog signDialog;
    SignImageDialog successDialog;
    /**
     * 调用系统相机拍照
     */
    private static final int REQUEST_IMAGE_CAPTURE = 0x01;
    /**
     * These three request codes drive the image chain in onActivityResult: 0 is the gallery pick,
     * 1 is the camera capture, 2 is the crop result. They must stay distinct.
     */
    private static final int REQUEST_IMAGE_GET = 0x00;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 0x02;
    /**
     * 调用系统拍照
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    /**
     * 调用系统相冊
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    /**
     * 裁切后取得的数据
     */
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * 修改手机用户昵称
     */
    private static final int REQUEST_CHANGE_USER_NICK_NAME = 10;
    /**
     * Created on each avatar tap. onRequestPermissionsResult dismisses it, which is only reached
     * after a tap has created it.
     */
    PhotoPopupWindow mPhotoPopupWindow;

    /**
     * Formatted cache size from DataCleanUtil, shared by both cache dialogs; the success dialog's
     * title is this text followed by a fixed suffix.
     */
    String cach;
    @Override
    protected void initData() {
        super.initData();
        if (Constant.userInfoBean != null&&Constant.userInfoBean.getData()!=null) {
            tvIdentity.setText("操作员-" + Constant.userInfoBean.getData().getEmployeeAccount());
            tvPhone.setText("手机号:" + Constant.userInfoBean.getData().getEmployeePhone());
            LogUtils.e("Constant.userInfoBean.getData().getEmployeeHeadPic()-------------"+Constant.userInfoBean.getData().getEmployeeHeadPic());
            // Uses default_error as both the placeholder and the error image until the URL loads.
            GlideImgManager.glideLoader(getActivity(), Constant.userInfoBean.getData().getEmployeeHeadPic(), R.drawable.default_error, R.drawable.default_error, ivHead);
            ivHead.invalidate();
            // onResume issues the same three requests, so they also run each time the fragment
            // becomes visible again.
            getHttpDetail();
            getHttpCount();
            getHttpUserInfo();
        }
        ViewUtils.setOnClickListeners(this, ivHead, rlAbout, rlAccountmanager,
                rlClearcashe, rlHelp, rlLeavemessage, rlVoice, rlLimk, rlPay);
    }

    /**
     * Fetches the counters for the current employee id; the caller must have checked that
     * Constant.userInfoBean.getData() is non-null. Failures are ignored, so the counters keep
     * their last text.
     */
    private void getHttpCount() {
        RetrofitManager.getInstance().sendCiShuCountByEmployeeId( Constant.userInfoBean.getData().getEmployeeId()).enqueue(new MyCallback<CountBean>() {
            private String shoptype;

            @Override
            public void onFailure(ErrorBean wrapper) {

            }

            @Override
            public void onResponse(CountBean bean) {
                // ivHead is null once onDestroyView unbound the views, e.g. the user left meanwhile
                if (SuccessUtils.isSuccess(bean.getStatus()) && ivHead != null) {
                    // Reloads the avatar from the cached user data together with the counters.
                    GlideImgManager.glideLoader(getActivity(), Constant.userInfoBean.getData().getEmployeeHeadPic(), R.drawable.default_error,R.drawable.default_error,ivHead);
                    ivHead.invalidate();
                    tvInMum.setText(bean.getData().getSendGuQuanCiShu());
                    tvInPeoplemum.setText(bean.getData().getSendRenShu());
                }

            }
        });
    }


    /**
     * Fetches the shop record for the employee's shop id. On success it stores the whole bean in
     * Constant.shopInfoBean before the view check, so the shared copy is updated even if the view
     * is already gone.
     */
    private void getHttpDetail() {
        RetrofitManager.getInstance().shopDetail( Constant.userInfoBean.getData().getShopId()).enqueue(new MyCallback<ShopInfoBean>() {
            private String shoptype;

            @Override
            public void onFailure(ErrorBean wrapper) {
                // Shows the error's msg field and falls back to getMessage when msg is empty; a
                // null wrapper shows nothing.
                if (wrapper != null) {
                    if (StringUtils.isEmpty(wrapper.getMsg())){
                        UIUtils.showToast(wrapper.getMessage());
                    } else {
                        UIUtils.showToast(wrapper.getMsg());
                    }

                }

            }

            @Override
            public void onResponse(ShopInfoBean bean) {
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    Constant.shopInfoBean = bean;
                    if (tvShop == null) {
                        return; // the views were unbound in onDestroyView while the request was out
                    }
                    // Wraps the shop name in parentheses, so a shop named Alpha shows as (Alpha).
                    tvShop.setText("("+Constant.shopInfoBean.getData().getShopName()+")");
                    GlideImgManager.glideLoader(getActivity(), Constant.userInfoBean.getData().getEmployeeHeadPic(), R.drawable.default_error,R.drawable.default_error,ivHead);
                    ivHead.invalidate();
                }

            }
        });
    }



    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound fields back to null; the network callbacks rely on
        // this for their null checks.
        unbinder.unbind();
    }

    /**
     * Final step of the avatar chain. It decodes the cropped image, rewrites it as a JPEG in an
     * Icon subdirectory of the picture root and records that path. It then calls showHeadImage,
     * which uploads the stored path. A null Uri does nothing. If storage is not mounted, no file
     * is written, and showHeadImage takes its no-storage branch.
     */
    public void setPicToView(Uri data) {
        Bitmap bitmap = null;
        if (data != null) {
            try {
                bitmap = BitmapFactory.decodeStream(getContext().getContentResolver().openInputStream(data));
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File fileRoot = PictureUtil.getMyPetRootDirectory();
                File file = new File(fileRoot, "Icon");
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        Log.d(TAG, "in setPicToView->文件夹创建失败");
                    } else {
                        Log.d(TAG, "in setPicToView->文件夹创建成功");
                    }
                }
                File pictureFile = new File(file, "user_head_icon.jpg");
                // The path is stored under HEAD before the file is written; showHeadImage reads
                // the same key back to know what to upload.
                SPutils.put("HEAD", pictureFile.getPath());
                Log.d("result", pictureFile.getPath());
                Log.d("result", pictureFile.getAbsolutePath());

                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(pictureFile);
                    // Quality 100 is the highest JPEG setting, so the 300x300 crop is stored with
                    // the least compression.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            showHeadImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //调用系统相册
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivityForResult(intent, REQUEST_IMAGE_GET);
                    } else {
                        Toast.makeText(getActivity(), "未找到图片查看器", Toast.LENGTH_SHORT).show();
                    }
                }
                mPhotoPopupWindow.dismiss();
                break;
            case 300:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //调起系统相机
                    imageCapture();
                }
                mPhotoPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    final void imageCapture() {
        Uri picURI = null;
        Intent intentCamera = null;
        // 拍照后照片保存到该文件
        File fileRoot = PictureUtil.getMyPetRootDirectory();
        File pictureFile = new File(fileRoot, IMAGE_FILE_NAME);
        if (Build.VERSION.SDK_INT >= 24) {
            intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            picURI = FileProvider.getUriForFile(getActivity(), "com.elsatro.merchant.fileprovider", pictureFile);
        } else {
            intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            picURI = Uri.fromFile(pictureFile);
        }

        // With EXTRA_OUTPUT set, the camera writes the photo to that file. That is why
        // onActivityResult rebuilds the Uri from the file path instead of reading the result
        // intent.
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, picURI);
        Log.e(TAG, "before take photo" + picURI.toString());
        startActivityForResult(intentCamera, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constant.userInfoBean != null && Constant.userInfoBean.getData()!=null){
            getHttpDetail();
            getHttpCount();
            getHttpUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE:
                    // 裁剪拍照得到的图片
                    File fileRoot = PictureUtil.getMyPetRootDirectory();
                    File pictureFile = new File(fileRoot, IMAGE_FILE_NAME);
                    // Builds the Uri the same way imageCapture did, so the crop activity receives
                    // a content Uri on API 24 and later and a file Uri before that.
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(getActivity(), "com.elsatro.merchant.fileprovider", pictureFile);
                        Log.e(TAG, "picURI=" + uri.toString());
                    } else {
                        uri = Uri.fromFile(pictureFile);
                    }
                    startPhotoZoom(uri);
                    break;
                case REQUEST_IMAGE_GET:
                    //调用系统相册文件成功
                    uri = PictureUtil.getImageUri(getActivity(), data);
                    startPhotoZoom(uri);
                    break;
                case REQUEST_SMALL_IMAGE_CUTTING:
                    Log.e(TAG, "before show");
                    // The crop activity was told to write crop.jpg and not to return data, so the
                    // result is read from that file rather than from the intent.
                    uri = Uri.fromFile(new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg"));
                    setPicToView(uri);
                    break;
                case REQUEST_CHANGE_USER_NICK_NAME:
                    String nickName = data.getStringExtra("data_return");
                    break;
            }
        } else {
            Log.e(TAG, "result = " + resultCode + ",request = " + requestCode);
        }

    }

    /**
     * Uploads the path saved under HEAD while external storage is mounted. Otherwise no upload
     * happens and the avatar falls back to default_error.
     */
    private void showHeadImage() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            /**
             * 在这里网络请求 存储 加载 用户头像
             */
            uploadFile(SPutils.get("HEAD"));
        } else {
            Log.e(TAG, "no SD card");
            ivHead.setImageResource(R.drawable.default_error);
        }
    }

    /**
     * 裁剪图片，裁剪结果保存为 crop.jpg
     */
    private void startPhotoZoom(Uri mPhotoPath) {
        // Sends the image to a crop activity that writes a square JPEG into crop.jpg under the
        // picture root. A crop.jpg left from an earlier crop is deleted first.
        Log.d(TAG, "Uri = " + mPhotoPath.toString());
        File crop = new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg");
        Uri cropUri = null;
        try {
            if (crop.exists()) {
                crop.delete();
                Log.e(TAG, "delete");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        cropUri = Uri.fromFile(crop);


        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // The source Uri is a content Uri on these versions, so the crop activity needs a read
            // grant to open it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(mPhotoPath, "image/*");
        intent.putExtra("crop", "true");
        // A 1:1 frame with a 300 by 300 output gives a square avatar, for example a 1200x800 photo
        // cropped and scaled to 300x300.
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);// 输出图片大小
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // With return-data false the cropped bitmap is not put in the result intent, so
        // EXTRA_OUTPUT below is the only place the result lands.
        intent.putExtra("return-data", false);
        Log.e(TAG, "cropUri = " + cropUri.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection

        startActivityForResult(intent, REQUEST_SMALL_IMAGE_CUTTING);
    }

    /**
     * 上传头像
     * @param path
     */
    final void uploadAvatar(String path) {
        Map<String, Object> rawParameters = new HashMap<>();
        rawParameters.put("employeeHeadPic", path);
        RetrofitManager.getInstance().updateEmployeeHeadPic(Constant.userInfoBean.getData().getEmployeeId(), PostBody.toBody(rawParameters)).enqueue(new MyCallback<UploadFileBean>() {
            @Override
            public void onFailure(ErrorBean wrapper) {
                UIUtils.showToast("头像更改失败");
            }

            @Override
            public void onResponse(UploadFileBean bean) {
                // A non-success status shows the server's msg instead of the success toast.
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    // Load from the server URL just saved, so the view shows what the server now
                    // holds rather than the local file; unless the views were unbound meanwhile.
                    if (ivHead != null) {
                        ivHead.invalidate();
                        // Passes 0 as the second drawable while keeping default_error for the
                        // first.
                        GlideImgManager.glideLoader(getContext(), path, R.drawable.default_error, 0, ivHead);
                    }
                    ToastUtils.showNormal("头像更改成功");
                } else {
                    ToastUtils.showNormal(bean.getMsg());
                }
            }
        });
    }

    /**
     *上传头像图片
     */
    private void uploadFile(String path) {
        Part shopId = Part
                .createFormData("shopId", Constant.userInfoBean.getData().getShopId());
        Part employeeId = Part.createFormData("employeeId", Constant.userInfoBean.getData().getEmployeeId());
        Part imgType = Part.createFormData("imgType", "8");

        // MultipartBodyUtils.getPart builds the file part from the local path read from SPutils.
        RetrofitManager.getInstance().upload(shopId, employeeId, imgType, MultipartBodyUtils.getPart(path)).enqueue(new MyCallback<UploadFileBean>() {
            @Override
            public void onFailure(ErrorBean wrapper) {
                UIUtils.showToast("头像更改失败");
            }

            @Override
            public void onResponse(UploadFileBean bean) {
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    uploadAvatar(bean.getData().getFileUrl());
                } else {
                    ToastUtils.showNormal(bean.getMsg());
                }
            }
        });
    }

    /**
     * Replaces Constant.userInfoBean with the server copy and saves it as JSON under userinfo
     * before touching any view. Later requests and later app starts then use the fresh data even
     * if this view is gone. Failures are ignored.
     */
    public void getHttpUserInfo() {
        RetrofitManager.getInstance().userInfomessage( Constant.userInfoBean.getData().getEmployeeId()).enqueue(new MyCallback<UserInfoBean>() {
            @Override
            public void onFailure(ErrorBean wrapper) {

            }

            @Override
            public void onResponse(UserInfoBean bean) {
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    Constant.userInfoBean = bean;
                    SPutils.put("userinfo", JsonUtils.parseBeantojson(Constant.userInfoBean));
                    if (tvIdentity == null) {
                        return; // the views were unbound in onDestroyView while the request was out
                    }
                    tvIdentity.setText("操作员-" + Constant.userInfoBean.getData().getEmployeeAccount());
                    tvPhone.setText("手机号:" + Constant.userInfoBean.getData().getEmployeePhone());
                    // Loads the head picture from the freshly received bean, so a server-side
                    // avatar change appears here without a restart.
                    GlideImgManager.glideLoader(getContext(), bean.getData().getEmployeeHeadPic(), R.drawable.default_error,R.drawable.default_error,ivHead);
                    ivHead.invalidate();
                }

            }
        });
    }


}
