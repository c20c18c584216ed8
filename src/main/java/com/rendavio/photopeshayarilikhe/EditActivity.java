/*
 * A photo editor screen that composes a picture inside the flEditor frame: a background image or
 * colour with text art, image stickers and shayari text stickers stacked over it. Toolbar taps
 * reach onClick, which opens dialogs or other screens through startActivityForResult, and
 * onActivityResult matches the request code to change the background or add an overlay view. The
 * static selectview is the text art that style, font, colour and text edits act on, and
 * stickerviewId lets removeBorder find sticker views again to hide their controls. Saving draws
 * flEditor into a bitmap in Image_save, stores it and opens ShareActivity with the file path.
 * Interstitial ads are requested at several navigation points.
 */
package com.rendavio.photopeshayarilikhe;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.rendavio.photopeshayarilikhe.Activity.ShareActivity;
import com.rendavio.photopeshayarilikhe.Frame.BackgroundActivity;
import com.rendavio.photopeshayarilikhe.Shayari.ShayartiLove;
import com.rendavio.photopeshayarilikhe.Shayari.StatusSample;
import com.rendavio.photopeshayarilikhe.Shayari.StickerClickListner;
import com.rendavio.photopeshayarilikhe.Shayari.StickerTextView;
import com.rendavio.photopeshayarilikhe.StickerView.StickerImageView;
import com.rendavio.photopeshayarilikhe.StickerView.StickerListActivity;
import com.rendavio.photopeshayarilikhe.sticker.Mahi_Info_ClipArt;
import com.rendavio.photopeshayarilikhe.sticker.Mahi_Info_TextArt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as the click listener for every toolbar view registered in onCreate. It is also the
 * StickerClickListner handed to each StickerTextView it creates, so taps on those stickers arrive
 * in onStickerClick.
 */
public class EditActivity extends Activity implements View.OnClickListener, StickerClickListner {
    public static final float DEFAULT_BACKOFF_MULT = 1f;
    /**
     * Request codes matched in onActivityResult must all differ from GALLERY (2), CAMERA (3), the
     * literal 4, RE_STICKER (5) and ShayriCode (7), or two results would land in the same branch.
     */
    public static final int RESULT_LOAD_IMAGE = 1;
    public static final int RESULT_FROM_EDIT_TEXT = 12;
    public static final int ShayriCode = 7;
    private static final int NONE = 0;
    private static final int RE_STICKER = 5;
    private static final int ZOOM = 2;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Request code used when asking for the storage permission on save.
     */
    private static final int MY_REQUEST_CODE = 6;
    /**
     * The most recently created text art; AddTextArtView reassigns it on every call.
     */
    public static Mahi_Info_TextArt tv;
    /**
     * Index into shayari, copied from Constant.ststuscurrentPos in shayri().
     */
    private static int currentPage = 0;
    /**
     * Null until AddTextArtView runs, and every style handler checks for null first. It is static,
     * so it is shared by every EditActivity in the process.
     */
    static Mahi_Info_TextArt selectview = null;
    LinearLayout ShayriL;
    String[] shayari;
    ImageView add_txt;
    LinearLayout bgcolor;
    LinearLayout bglin;
    Bitmap bitmap;
    ImageView bold_txt;
    Button btnBgcolorDone;
    /**
     * Incremented before each new text art, so text art ids run 1, 2, 3 and so on.
     */
    private int counter;
    ImageView imageViewSave;
    ImageView italic_txt;
    LinearLayout linearLayoutcolor;
    LinearLayout llBGColor;
    ImageView normal_txt;
    private Bundle bundle;
    private StickerImageView sticker;
    FrameLayout flEditor;
    StickerTextView tvsha;
    LinearLayout textedit;
    RelativeLayout horizontalLinear;
    LinearLayout texttype;
    ImageView txt_color;
    ImageView txt_fonts;
    ImageView txt_type;
    LinearLayout stickerlin;
    HorizontalListView fontlistview;
    int txt_font_adpt;
    Context context;
    private int stickerId;
    /**
     * Id of the last image sticker, drawn at random in onActivityResult.
     */
    int view_id;
    private InterstitialAd mInterstitialAd;
    /**
     * Grows by the whole shayari set each time shayri() runs with Constant.num equal to 1; it is
     * never cleared.
     */
    private ArrayList<String> shayariArray = new ArrayList<>();
    private int GALLERY = 2;
    private int CAMERA = 3;
    private int currentBackgroundColor = Color.WHITE;
    /**
     * openColorDialog always opens on this value.
     */
    int color = Color.YELLOW;
    /**
     * Kept up to date by the picker's colour listener and applied by the dialog's button. Because
     * it outlives the dialog, the next font colour dialog opens on it.
     */
    private int selected_color = Color.RED;
    /**
     * Background colour from the AmbilWarna dialog; displayColor paints it behind the cleared
     * image.
     */
    int pickedColor = Color.YELLOW;
    LinearLayout galleryL;
    LinearLayout textlin;
    /**
     * Id of the selected text art, set when one is created or tapped.
     */
    private int selectedView;
    ImageView imgBackground;
    private Uri selectedImage;
    private Uri mPhotoUri;
    boolean check;
    LinearLayout fontlist;
    /**
     * Asset paths for the font dialog. The clicked row position indexes this array directly, so
     * the dialog builds exactly fonts.length rows.
     */
    String[] fonts = new String[]{"font/style3.ttf", "font/style4.ttf", "font/style5.ttf", "font/style6.ttf", "font/style7.ttf", "font/style8.ttf", "font/style9.ttf", "font/style10.ttf"};
    /**
     * Ids of image stickers and shayari text stickers. Entries are only ever added; removeBorder
     * skips ids whose view is gone.
     */
    ArrayList<Integer> stickerviewId = new ArrayList<>();
    String texttypestatus = "normal";
    ArrayList<String> fontitems = null;

    /**
     * Callback passed to the MultiTouchListener on etsayri; its removeBorder does nothing.
     */
    OnTouch onTouch = new OnTouch() {
        @Override
        public void removeBorder() {

        }
    };

    private TextView etsayri;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImageLoader has to be initialised before the displayImage call for BackgroundActivity
        // results in onActivityResult.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));

        setContentView(R.layout.activity_edit);
        context = EditActivity.this;

        imgBackground = (ImageView) findViewById(R.id.ivPhotoImage);
        galleryL = (LinearLayout) findViewById(R.id.galleryL);
        textlin = (LinearLayout) findViewById(R.id.textlin);
        bglin = (LinearLayout) findViewById(R.id.bglin);
        bgcolor = (LinearLayout) findViewById(R.id.bgcolor);
        stickerlin = (LinearLayout) findViewById(R.id.stickerlin);
        ShayriL = (LinearLayout) findViewById(R.id.ShayriL);
        flEditor = (FrameLayout) findViewById(R.id.flEditor);
        imageViewSave = (ImageView) findViewById(R.id.imageViewSave);
        textedit = (LinearLayout) findViewById(R.id.textedit);
        llBGColor = (LinearLayout) findViewById(R.id.llBGColor);
        horizontalLinear = (RelativeLayout) findViewById(R.id.horizontalLinear);
        linearLayoutcolor = (LinearLayout) findViewById(R.id.linearLayoutcolor);
        btnBgcolorDone = (Button) findViewById(R.id.btnBgcolorDone);
        etsayri = (TextView) findViewById(R.id.etsayri);


        galleryL.setOnClickListener(this);
        textlin.setOnClickListener(this);
        bglin.setOnClickListener(this);
        bgcolor.setOnClickListener(this);
        stickerlin.setOnClickListener(this);
        ShayriL.setOnClickListener(this);
        flEditor.setOnClickListener(this);
        imageViewSave.setOnClickListener(this);

        add_txt = (ImageView) findViewById(R.id.add_txt);
        txt_type = (ImageView) findViewById(R.id.txt_type);
        txt_color = (ImageView) findViewById(R.id.txt_color);
        txt_fonts = (ImageView) findViewById(R.id.txt_fonts);
        fontlist = (LinearLayout) findViewById(R.id.font_style);
        fontlistview = (HorizontalListView) findViewById(R.id.font_list_view);
        texttype = (LinearLayout) findViewById(R.id.texttype);
        normal_txt = (ImageView) findViewById(R.id.normal_txt);
        bold_txt = (ImageView) findViewById(R.id.bold_txt);
        italic_txt = (ImageView) findViewById(R.id.italic_txt);

        add_txt.setOnClickListener(this);
        txt_type.setOnClickListener(this);
        normal_txt.setOnClickListener(this);
        txt_fonts.setOnClickListener(this);
        bold_txt.setOnClickListener(this);
        italic_txt.setOnClickListener(this);
        txt_color.setOnClickListener(this);

        // etsayri gets a MultiTouchListener, built with the no-op onTouch callback above.
        etsayri.setOnTouchListener(new MultiTouchListener(onTouch));
    }


    /**
     * Each call builds a new InterstitialAd, which replaces mInterstitialAd, and starts loading
     * it. The listener shows the ad once loading finishes, so the ad appears later and not during
     * this call.
     */
    public void ShowFullAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }


    private void showInterstitial() {

        // Guard so that show is only called on an ad that has finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imageViewSave:
                // DisableAll runs before saving. It calls disableAll on every clip and text art
                // and removes empty text arts before the frame is drawn into the bitmap.
                DisableAll();
                // Below API 23 the install-time grant is enough. From 23 on, the write permission
                // is checked at runtime.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    new Image_save().execute();
                } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    new Image_save().execute();
                } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // This branch only asks for the permission; it does not start the save.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_REQUEST_CODE);
                } else {
                    ShowFullAds();
                }


                break;

            case R.id.flEditor:
                // A tap on the bare canvas hides the text panel and every sticker's controls, then
                // runs DisableAll.
                textedit.setVisibility(View.GONE);
                removeBorder();
                DisableAll();
                break;
            case R.id.normal_txt:

                // Normal style clears bold, italic and underline on the selected text. It then
                // reloads the typeface from Mahi_Info_UtilSupport.fontFromAsset at index
                // Mahi_Info_UtilSupport.font.
                onTextSetNotmal(false, false, false);
                onTextUderlineChange(false);
                if (selectview != null) {
                    String txt = selectview.getText().toString();

                    selectview.setTypeface(Typeface.createFromAsset(getAssets(), Mahi_Info_UtilSupport.fontFromAsset[Mahi_Info_UtilSupport.font]));

                    selectview.setText(txt);
                }

                texttypestatus = "normal";

                // Each style button leaves exactly one of isnormal, isbold or isitalic true and
                // clears isunderline.
                Mahi_Info_UtilSupport.isnormal = true;
                Mahi_Info_UtilSupport.isunderline = false;
                Mahi_Info_UtilSupport.isbold = false;
                Mahi_Info_UtilSupport.isitalic = false;

                break;
            case R.id.bold_txt:

                onTextTypeChange(true, false);
                onTextUderlineChange(false);

                texttypestatus = "bold";

                Mahi_Info_UtilSupport.isnormal = false;
                Mahi_Info_UtilSupport.isunderline = false;
                Mahi_Info_UtilSupport.isbold = true;
                Mahi_Info_UtilSupport.isitalic = false;
                break;
            case R.id.italic_txt:

                onTextTypeChange(false, true);
                onTextUderlineChange(false);

                texttypestatus = "italic";

                Mahi_Info_UtilSupport.isnormal = false;
                Mahi_Info_UtilSupport.isunderline = false;
                Mahi_Info_UtilSupport.isbold = false;
                Mahi_Info_UtilSupport.isitalic = true;
                break;
            case R.id.galleryL:

                llBGColor.setVisibility(View.GONE);
                textedit.setVisibility(View.GONE);
                displayDialog();

                break;
            case R.id.textlin:

                llBGColor.setVisibility(View.GONE);
                textedit.setVisibility(View.VISIBLE);

                break;

            case R.id.bglin:

                llBGColor.setVisibility(View.GONE);
                textedit.setVisibility(View.GONE);
                Intent bgin = new Intent(EditActivity.this, BackgroundActivity.class);
                startActivityForResult(bgin, RESULT_LOAD_IMAGE);

                // The ad is requested right after BackgroundActivity is started, so it may show
                // over that screen.
                ShowFullAds();

                break;
            case R.id.bgcolor:
                // false hides the alpha slider, so the background colour is always picked as
                // opaque.
                openColorDialog(false);
                break;
            case R.id.stickerlin:

                textedit.setVisibility(View.GONE);
                llBGColor.setVisibility(View.GONE);
                Intent intent = new Intent(EditActivity.this, StickerListActivity.class);
                startActivityForResult(intent, RE_STICKER);

                break;
            case R.id.ShayriL:

                // The result is handled by the ShayriCode branch, which calls shayri() before
                // adding a text sticker.
                startActivityForResult(new Intent(getApplicationContext(), StatusSample.class), ShayriCode);

                ShowFullAds();

                break;

            case R.id.add_txt:
                // INVISIBLE, so the style row keeps its space in the layout.
                texttype.setVisibility(View.INVISIBLE);
                // The new text art becomes selectview; DisableAll then removes any earlier text
                // arts that are still empty.
                AddTextArtView();
                DisableAll();
                break;
            case R.id.txt_fonts:
                changeFont();
                break;
            case R.id.txt_color:
                // The style row is hidden while the colour dialog is used.
                texttype.setVisibility(View.INVISIBLE);
                changeColorofFont();
                break;
            case R.id.txt_type:
                texttype.setVisibility(View.VISIBLE);
                break;
            case R.id.btnBgcolorDone:

                textedit.setVisibility(View.GONE);
                llBGColor.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Copies the chosen line to the clipboard and reads it back into Constant.sayri. This requires
     * shayari to be set, which happens here only when Constant.num is 1. It also requires
     * Constant.ststuscurrentPos to be a valid index into shayari.
     */
    public void shayri() {
        currentPage = Constant.ststuscurrentPos;

        // When Constant.num is anything else, shayari keeps whatever it held before, which is null
        // on first use.
        if (Constant.num == 1) {
            shayari = ShayartiLove.shayari;
            for (String add : shayari) {
                shayariArray.add(add);
            }
        }

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The chosen line is both the clip label and its text. It is read straight back from the
        // clipboard into Constant.sayri.
        clipboard.setPrimaryClip(ClipData.newPlainText(shayari[currentPage], shayari[currentPage]));
        Constant.sayri = clipboard.getText().toString();
        Constant.issayri = true;
    }

    void openColorDialog(boolean supportsAlpha) {
        // The dialog opens on color, and the chosen value goes to pickedColor. color itself is
        // never updated, so each open starts on yellow again.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int getColor) {
                pickedColor = getColor;
                displayColor();

            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or screen leaves the editor unchanged.
        if (resultCode == RESULT_OK) {

            // BackgroundActivity is started with this request code. It answers with a
            // "PATH" extra, which ImageLoader loads into the background view.
            if (requestCode == RESULT_LOAD_IMAGE) {

                // The intent returned with RESULT_OK is assumed to be non-null here and in the
                // CAMERA, 4 and RE_STICKER branches; only the GALLERY branch checks.
                String FilePath = data.getStringExtra("PATH");
                ImageLoader.getInstance().displayImage(FilePath, imgBackground);

            } else if (requestCode == GALLERY) {

                if (data != null) {
                    Uri contentURI = data.getData();
                    try {
                        // Decodes the picked image at full size from the content resolver; an
                        // IOException leaves the old background and shows a toast.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), contentURI);
                        // Clearing the resource first drops the previous drawable before the new
                        // bitmap is set.
                        imgBackground.setImageResource(0);
                        imgBackground.setImageBitmap(bitmap);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(EditActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
                    }
                }

            } else if (requestCode == CAMERA) {
                // With no EXTRA_OUTPUT on the capture intent, the camera returns only a small
                // thumbnail bitmap in the "data" extra.
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                imgBackground.setImageBitmap(thumbnail);

            } else if (requestCode == 4) {

                // Request code 4 expects a "PATH" extra; the file is decoded into the bitmap field
                // and shown as the background.
                String FilePath = data.getStringExtra("PATH");
                bitmap = BitmapFactory.decodeFile(FilePath);
                imgBackground.setImageResource(0);
                imgBackground.setImageBitmap(bitmap);

            } else if (requestCode == RE_STICKER) {
                // The sticker list answers with a drawable resource id in the "stickerID" extra.
                sticker = new StickerImageView(this);
                bundle = data.getExtras();
                stickerId = bundle.getInt("stickerID");
                sticker.setImageResource(stickerId);
                Random rand = new Random();
                view_id = rand.nextInt();
                // make the random id non-negative
                if (view_id < 0) {
                    // Integer.MIN_VALUE stays negative, because negating it overflows.
                    view_id = -view_id;
                }
                // The id is recorded in stickerviewId so removeBorder can find this sticker again
                // with findViewById.
                sticker.setId(view_id);
                stickerviewId.add(view_id);
                // Tapping a sticker shows its own controls and leaves the others as they are.
                sticker.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ((StickerImageView) v).setControlItemsHidden(false);
                    }
                });
                flEditor.addView(sticker);

            } else if (requestCode == RESULT_FROM_EDIT_TEXT) {

                if (selectview != null) {
                    // Takes the edited text from Mahi_Info_UtilSupport.txt_fromtexteditor and
                    // marks the image as not saved.
                    selectview.setText(Mahi_Info_UtilSupport.txt_fromtexteditor);
                    Mahi_Info_UtilSupport.isimagesaved = false;
                }

            } else if (requestCode == ShayriCode) {

                // When shayri() completes it sets Constant.issayri to true, so the sticker branch
                // follows.
                shayri();
                if (Constant.issayri) {
                    // This activity is passed both as the context and as the StickerClickListner.
                    tvsha = new StickerTextView(EditActivity.this, EditActivity.this);
                    tvsha.setText(Constant.sayri);
                    // Hides the controls of the existing stickers; the new one is not in
                    // stickerviewId yet.
                    removeBorder();
                    Random rand = new Random();
                    int text_id = rand.nextInt();
                    if (text_id < 0) {
                        text_id = -text_id;
                    }
                    tvsha.setId(text_id);
                    stickerviewId.add(text_id);
                    tvsha.bringToFront();
                    // addView puts the sticker last among flEditor's children, so it is drawn on
                    // top.
                    flEditor.addView(tvsha);
                } else {
                    etsayri.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    /**
     * The image is cleared both ways so that only the background colour is visible.
     */
    void displayColor() {
        imgBackground.setImageResource(0);
        imgBackground.setImageBitmap(null);
        imgBackground.setBackgroundColor(pickedColor);
    }

    /**
     * Walks stickerviewId and hides the controls of each sticker view it still finds. An id whose
     * view was removed yields null, which fails both instanceof checks and is skipped.
     */
    private void removeBorder() {

        for (int i = 0; i < stickerviewId.size(); i++) {
            View view = flEditor.findViewById(stickerviewId.get(i));
            if (view instanceof StickerImageView) {
                StickerImageView stickerView = (StickerImageView) view;
                stickerView.setControlItemsHidden(true);
            }
            if (view instanceof StickerTextView) {
                StickerTextView stickerTextView = (StickerTextView) view;
                stickerTextView.setControlItemsHidden(true);
            }
        }
    }

    private void displayDialog() {

        // A borderless dialog offering gallery or camera; each button starts its picker and then
        // dismisses the dialog.
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog_Two);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog);
        Button btnGallery = dialog.findViewById(R.id.btnGallery);
        Button btnCamera = dialog.findViewById(R.id.btnCamera);
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                EditActivity.this.choosePhotoFromGallary();
                dialog.dismiss();
            }
        });

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                EditActivity.this.takePhotoFromCamera();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onStickerClick(View view, int i) {
        // All sticker controls are hidden first, so only the tapped text sticker shows its
        // controls. It also becomes tvsha, which the font colour dialog recolours.
        removeBorder();
        if (view instanceof StickerTextView) {
            tvsha = (StickerTextView) view;
            tvsha.setControlItemsHidden(false);
        }
    }

    /**
     * Creates a text art with the next counter id, adds it to flEditor and selects it. On the
     * first call counter goes from 0 to 1, and both the view id and selectedView become 1.
     */
    private void AddTextArtView() {
        DisableAll();
        this.counter++;
        tv = new Mahi_Info_TextArt(this);
        tv.setId(counter);


        flEditor.addView(tv);
        selectedView = counter;
        selectview = tv;
        // The final local pins this listener to its own view; the static tv field is reassigned by
        // later calls.
        final Mahi_Info_TextArt val_tv = tv;
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                val_tv.bringToFront();


                // A tap brings the view to the front, runs DisableAll and makes this view the
                // selection.
                check = true;
                DisableAll();
                selectedView = val_tv.getId();
                selectview = val_tv;

            }
        });
        // The close listener is empty, so closing does nothing beyond what Mahi_Info_TextArt does
        // itself.
        tv.setOnCloseListner(new Mahi_Info_TextArt.OnCloseListener() {
            public void close() {
            }
        });
    }

    /**
     * Each of these three helpers does nothing when no text art has been selected.
     */
    public void onTextUderlineChange(boolean boo) {
        if (selectview != null) {
            selectview.SetTextUnderline(boo);


        }
    }

    public void onTextTypeChange(boolean isbold, boolean isitalic) {
        if (selectview != null) {
            selectview.SetTextType(isbold, isitalic);
        }
    }

    public void onTextSetNotmal(boolean isbold, boolean isitalic, boolean isunderline) {
        if (selectview != null) {

            selectview.SetTextType(isbold, isitalic);
            selectview.SetTextUnderline(isunderline);
        }
    }

    /**
     * Runs disableAll on each clip art and text art child and removes text arts whose text is
     * empty. After a removal count steps back, so the next child is not skipped. Example: children
     * [A "hi", B "", C]; at count 1 B is removed, count becomes 0, the loop adds 1 and C is
     * checked at index 1.
     */
    public void DisableAll() {
        for (int count = 0; count < this.flEditor.getChildCount(); count++) {
            if (flEditor.getChildAt(count) instanceof Mahi_Info_ClipArt) {
                ((Mahi_Info_ClipArt) findViewById(flEditor.getChildAt(count).getId())).disableAll();
            } else if (flEditor.getChildAt(count) instanceof Mahi_Info_TextArt) {
                Mahi_Info_TextArt lay = (Mahi_Info_TextArt) findViewById(flEditor.getChildAt(count).getId());
                lay.disableAll();
                if (lay.textViewArt.getText().toString().isEmpty()) {
                    this.flEditor.removeView(lay);
                    count--;
                }
                // The keyboard is hidden once for each text art child visited.
                hideKeyboard(this);
            }
        }
    }

    /**
     * getCurrentFocus returns null when no view has focus. The resulting exception is swallowed,
     * so without a focused view this call does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the selected text, or "" with no selection, as "stringtext"; the RESULT_FROM_EDIT_TEXT
     * branch writes the answer back into selectview.
     */
    public void openTextEditor() {
        Intent j = new Intent(this, Mahi_Info_TEditTextActivity.class);
        String text = "";
        if (selectview != null) {
            text = selectview.getText();
        }
        j.putExtra("stringtext", text);
        startActivityForResult(j, RESULT_FROM_EDIT_TEXT);
    }

    public void changeColorofFont() {

        AlertDialog.Builder colorPickAlert = new AlertDialog.Builder(this);
        colorPickAlert.setTitle("Select Color");

        View dialoglayout = getLayoutInflater().inflate(R.layout.color_dialog, null);
        colorPickAlert.setView(dialoglayout);
        final ColorPicker picker = dialoglayout.findViewById(R.id.picker);
        SVBar svBar = dialoglayout.findViewById(R.id.svbar);

        OpacityBar opacityBar = dialoglayout.findViewById(R.id.opacitybar);

        Button colorSelectedBtn = dialoglayout.findViewById(R.id.button1);
        // The dialog is shown before the picker is seeded and its listeners are attached.
        final AlertDialog colorDialog = colorPickAlert.show();
        // The picker opens on the last colour picked, which is red at first.
        picker.setColor(selected_color);

        colorSelectedBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (selectview != null) {
                    // The colour goes to the selected text art and to the last tapped or created
                    // shayari sticker alike, whichever of them exists.
                    selectview.setTextColor(selected_color);
                }
                if (tvsha != null) {
                    tvsha.setColor(selected_color);
                }
                colorDialog.dismiss();
            }
        });

        // Linking the saturation/value and opacity bars makes their changes feed into picker's
        // colour, which the listener below copies into selected_color.
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);

        picker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            public void onColorChanged(int color) {
                selected_color = color;
            }
        });
    }

    public void changeFont() {

        final Dialog dialog = new Dialog(EditActivity.this);
        dialog.setContentView(R.layout.fontlist);
        dialog.setTitle("Choose Font...");
        dialog.getWindow().setGravity(Gravity.CENTER);

        // Every row shows the same sample text; the font a row stands for is fonts[position].
        ListView lv1 = (ListView) dialog.findViewById(R.id.showfont);


        final ArrayList<Model> mylist = new ArrayList<Model>();
        lv1.setAdapter(new MyAdapter(EditActivity.this, mylist, getApplicationContext()));


        // One row per entry in fonts; the clicked position indexes fonts directly.
        for (int i = 0; i < fonts.length; i++) {

            Model mymodel = new Model();
            mymodel.setName("Photo Par Shayari Likhe");
            mylist.add(mymodel);


            lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (selectview != null) {

                        // The typeface is loaded from assets on every click and applied only to
                        // selectview.
                        Typeface tf = Typeface.createFromAsset(getAssets(), fonts[position]);
                        selectview.setTypeface(tf);

                    }
                    dialog.dismiss();

                }
            });

            dialog.show();

        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The ad is requested after the default back handling has run.
        ShowFullAds();
    }




    /**
     * Draws flEditor into a bitmap, stores it through Constant.saveToInternalStorage and
     * SaveImage, then opens ShareActivity with the stored path.
     */
    class Image_save extends AsyncTask<String, String, String> {

        /**
         * Starts empty; onPostExecute treats an empty path as a failed save.
         */
        String path = "";

        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(EditActivity.this);
            pDialog.setMessage("Please Wait Image is Saving........");
            // The progress dialog cannot be cancelled, so the editor stays blocked until
            // onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Drawing a view has to happen on the UI thread, so doInBackground only posts this
            // block and returns null.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The bitmap matches flEditor's size at 4 bytes per pixel; a 1080 by 1080
                    // frame takes 1080 × 1080 × 4 = 4,665,600 bytes.
                    Bitmap image = Bitmap.createBitmap(flEditor.getWidth(), flEditor.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(image);
                    // Filling with white first means transparent parts of the frame are saved as
                    // white.
                    canvas.drawColor(Color.WHITE);
                    flEditor.draw(canvas);
                    try {
                        // path is filled here and read by onPostExecute, which passes it to
                        // ShareActivity as "FilePath". It is emptied again if either copy fails.
                        path = Constant.saveToInternalStorage(image, EditActivity.this);

                        // A second copy of the same bitmap goes through SaveImage; a failure there
                        // also empties path, even though the first copy succeeded.
                        SaveImage save = new SaveImage();
                        save.Save(EditActivity.this, image);

                    } catch (IOException e) {
                        e.printStackTrace();
                        path = "";

                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        path = "";
                    }
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (path.isEmpty()) {
                // Nothing was saved: the editor stays open with the work.
                pDialog.dismiss();
                Toast.makeText(EditActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }
            // On success the path goes to ShareActivity as "FilePath" and this editor finishes.
            Intent intent = new Intent(EditActivity.this, ShareActivity.class);
            intent.putExtra("FilePath", path);
            startActivity(intent);
            finish();
            pDialog.dismiss();
        }
    }


}
