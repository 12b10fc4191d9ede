/*
 * Builds a two-photo collage screen. A decorative frame bitmap, scaled to the screen width, sits
 * behind two stacked photo views that the user can drag, pinch and twist. A coloured border, up to
 * five sticker overlays and five text overlays lie on top. onCreate sizes every layout to the
 * scaled frame, loads fonts and colour pickers, and hands this activity to the click-listener
 * objects. Photos and a new frame arrive through onActivityResult, and touches reach onTouch. The
 * text slot in textSlot decides which overlay the colour picker, applyFont and highlightButton
 * affect.
 */
package com.fenrevel.twoinonephotoframes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.frame.BitmapLoader;
import app.frame.ColorPickerView;
import app.frame.DecreaseMarginListener;
import app.frame.DrawingCacheClickListener;
import app.frame.FlipOptionsListener;
import app.frame.FrameHelper;
import app.frame.FrameItemClickListener;
import app.frame.FrameListAdapter;
import app.frame.FrameUnlockPrefs;
import app.frame.IncreaseMarginListener;
import app.frame.OpenGalleryListener;
import app.frame.RewardedAdCallback;
import app.frame.ShowBottomPanelListener;
import app.frame.ShowStickerPanelListener;
import app.frame.ShowTopPanelListener;
import app.frame.StickerItemClickListener;
import app.frame.StickerListAdapter;
import app.frame.SwapImagesListener;
import app.frame.TextInputClickListener;
import app.frame.model.FrameItem;
import app.frame.overlay.StickerOverlayView;
import app.frame.overlay.TextOverlayView;
import app.util.FrameListHelper;
import b.d.b.a.a.t.b_2;
import b.d.b.a.e.a.gy1;
import b.d.b.a.e.a.sd;

import com.fenrevel.twoinonephotoframes.frames.ActivityFrames;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The activity is the touch listener for both photo views, so onTouch tells them apart by view id.
 * Each photo keeps its own matrix, start point, mid point and gesture mode fields, so the two can
 * be moved independently.
 */
public class ActivityFrameDecorator extends Activity implements View.OnTouchListener {

    /**
     * Category name of the current frame. onCreate replaces this default with the "frameName"
     * intent extra, and loadFrames matches it case-insensitively against seventeen category names
     * to choose which frame list to build.
     */
    public String frameName = "Love";
    /**
     * Drawable resource id of the frame drawn behind the photos. It is read from the intent in
     * onCreate, replaced from ActivityFrames after request 1122, and passed to FrameListAdapter
     * together with the frame list.
     */
    public int frameId = R.drawable.frm_flower01;
    /**
     * Screen width in pixels. loadFrame scales every frame to this width, so onCreate must fill it
     * in before the first loadFrame call.
     */
    public float screenWidth = 0.0F;


    /**
     * Static, so the list built by the most recent loadFrames call is shared by every instance of
     * this activity. loadFrames replaces it with a fresh list each time rather than appending to
     * it.
     */
    public static ArrayList<FrameItem> frameItems;
    public FrameListAdapter frameAdapter;
    public HorizontalListView frameList;
    public FrameUnlockPrefs frameUnlockPrefs;
    public LinearLayout flipButton;
    public LinearLayout borderButton;
    public LinearLayout imageButton;
    public LinearLayout photoFrameButton;
    public LinearLayout stickersButton;
    public LinearLayout textButton;
    public LinearLayout saveButton;
    public LinearLayout swapButton;
    public Button flipHorizontal1Button;
    public Button flipVertical1Button;
    public Button flipHorizontal2Button;
    public Button flipVertical2Button;
    public ArrayList<Integer> stickerList;

    public StickerListAdapter stickerAdapter;
    public HorizontalListView stickerListView;
    public AdView adView;
    public b_2 rewardedAd;

    public Button borderSizeDecButton;
    public Button borderSizeIncButton;
    public TextView borderSizeText;
    /**
     * Starts at 0 and is shown as plain text in borderSizeText. The decrease and increase buttons
     * get listeners that are built with this activity.
     */
    public int borderSize = 0;
    /**
     * Shorter side of the display in pixels, for example 720 on a 720 by 1280 screen.
     * onActivityResult loads each chosen photo to fit within a square of this size before fitting
     * it to the frame.
     */
    public int minScreenSize;
    /**
     * Photo decoded for the top view from photoPath1. The view itself shows scaledPhoto1, which is
     * this bitmap letterboxed by fitBitmap to the frame's width and half its height.
     */
    public Bitmap photo1;


    /**
     * Bottom-view counterpart of photo1, decoded from photoPath2 and shown through scaledPhoto2.
     */
    public Bitmap photo2;


    public ImageView mainImage1;
    public ImageView mainImage2;
    public LinearLayout borderColorLayout;
    public LinearLayout textColorLayout;
    public LinearLayout textFontLayout;
    public ColorPickerView borderColorPicker;
    public ColorPickerView textColorPicker;
    /**
     * Colour painted behind both photo frames in allEditingLayout, seen as the border around the
     * photos. Only the border colour picker changes it after onCreate.
     */
    public int backgroundColor = Color.WHITE;
    public LinearLayout borderOptionsBar;
    public LinearLayout textOptionsBar;
    public FrameLayout txtViewFrameLayout;
    public FrameLayout stickerViewFrameLayout;
    public LinearLayout llStickerBar;
    public LinearLayout llFrameBar;
    public FrameLayout frameLayout1;
    public FrameLayout frameLayout2;
    public LinearLayout dualImageLayout;
    public ViewGroup.LayoutParams dualImageParams;
    public ViewGroup.LayoutParams frameLayoutParams1;
    public ViewGroup.LayoutParams frameLayoutParams2;
    public ViewGroup.LayoutParams allEditingParams;
    public ViewGroup.LayoutParams stickerLayoutParams;
    public ViewGroup.LayoutParams textLayoutParams;
    public RelativeLayout allEditingLayout;
    public RelativeLayout allEditingLayoutInner;
    public ImageView backgroundImage;
    public Bitmap frameBitmap;
    public Bitmap capturedBitmap;
    /**
     * Five fixed sticker slots, any of which may be null. Every loop over them in this class
     * checks for null before hiding or showing controls.
     */
    public StickerOverlayView overlay1 = null;
    public StickerOverlayView overlay2 = null;
    public StickerOverlayView overlay3 = null;
    public StickerOverlayView overlay4 = null;
    public StickerOverlayView overlay5 = null;
    public int noneDrawable = R.drawable.none;
    /**
     * Text colour for each text slot, numbered the same way as textView1 to textView5. The text
     * colour picker writes only the entry for the current textSlot.
     */
    public int textColor1 = Color.BLACK;
    public int textColor2 = Color.BLACK;
    public int textColor3 = Color.BLACK;
    public int textColor4 = Color.BLACK;
    public int textColor5 = Color.BLACK;
    /**
     * Five text overlay slots, each possibly null. Colour, font and control visibility are applied
     * to a slot only after a null check.
     */
    public TextOverlayView textView1 = null;
    public TextOverlayView textView2 = null;
    public TextOverlayView textView3 = null;
    public TextOverlayView textView4 = null;
    public TextOverlayView textView5 = null;
    /**
     * Id of the font button currently highlighted for each text slot. All five start at the first
     * font button; highlightButton clears the old one and records the new one per slot.
     */
    public int selectedButton1 = R.id.fontBtn1, selectedButton2 = R.id.fontBtn1, selectedButton3 = R.id.fontBtn1,selectedButton4 = R.id.fontBtn1,selectedButton5 = R.id.fontBtn1;
    public Button fontButton1;
    public Button fontButton2;
    public Button fontButton3;
    public Button fontButton4;
    public Button fontButton5;
    public Button fontButton6;
    public Button fontButton7;
    public Button fontButton8;
    public Button fontButton9;
    public Button fontButton10;
    public Button fontButton11;
    public Button fontButton12;
    public Button fontButton13;
    public Button fontButton14;
    public Button fontButton15;
    public BitmapLoader bitmapLoader;
    public String photoPath1;

    public String photoPath2;
    public Typeface avantiFont ;
    public Typeface chewyFont ;
    public Typeface comfortaaFont ;
    public Typeface cormorantFont ;
    public Typeface courgetteFont ;
    public Typeface dancingScriptFont ;
    public Typeface didactGothicFont ;
    public Typeface josefinSansFont ;
    public Typeface timesRomanFont ;
    public Typeface openSansFont ;
    public Typeface shadowsFont ;
    public Typeface orbitronFont ;
    public Typeface pacificoFont ;
    public Typeface permanentMarkerFont ;
    public Typeface quicksandFont ;
    /**
     * Selected text slot, 1 to 5, set by showTextOptions. With any other value, the colour picker
     * and applyFont change nothing, and highlightButton only sets the margins of the tapped
     * button.
     */
    public int textSlot = 1;
    public int adRetryCount = 0;
    public int frameClickCount = 0;
    public int clickedFrameId = 0;
    public int stickerResId;
    public View selectedFrameView;
    public View overlayLayout;
    /**
     * Letterboxed photos actually shown in mainImage1 and mainImage2. Both stay null until a
     * gallery result with request 1111 arrives.
     */
    public Bitmap scaledPhoto1 = null;
    public Bitmap scaledPhoto2 = null;
    public ProgressDialog progressDialog;
    /**
     * After saveImage returns, a non-null value is the full path of the JPEG that call just wrote.
     */
    public String savedPath;


    /** Loads a rewarded video ad unless one is already loaded. */
    public static void loadRewardedAd(ActivityFrameDecorator object) {
        if (!((sd) object.rewardedAd).a()) {
            ((sd) object.rewardedAd).b(object.getString(R.string.admob_rewarded_video),
                    new b.d.b.a.a.d.a_2().a());
        }
    }

    /**
     * Screen metrics come first because loadFrame scales to screenWidth. The scaled frame's height
     * then sets the heights of dualImageLayout, both photo frames and allEditingLayout, so the
     * photo area and the frame share one size. For example, on a 1080-pixel-wide screen a 720 by
     * 960 frame becomes 1080 by 1440, and all four layouts get height 1440.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_decorator);
        bitmapLoader = new BitmapLoader();
        // Only the shorter of the two display sides is kept, so the square later used to load
        // photos fits within the display whichever way it is held.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        minScreenSize = width <= height ? width : height;
        borderSize=0;
        adRetryCount=0;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        frameUnlockPrefs = FrameUnlockPrefs.getInstance(this);
        rewardedAd = gy1.b().a(this);
        ((sd)rewardedAd).c(new RewardedAdCallback(this));
        adView = (AdView) findViewById(R.id.ad);
        adView.setVisibility(View.GONE);

        dualImageLayout = (LinearLayout) findViewById(R.id.dualImageLayout); //layout holding both pictures
        frameLayout1 = (FrameLayout) findViewById(R.id.frame_layout); //frame layout for first pic
        frameLayout2 = (FrameLayout) findViewById(R.id.frame_layout2); //frame layout for second pic
        allEditingLayout = (RelativeLayout) findViewById(R.id.allEditingLayout);
        allEditingLayoutInner = (RelativeLayout) findViewById(R.id.allEditingLayoutInner);
        mainImage1 = (ImageView) findViewById(R.id.mainImage);
        mainImage2 = (ImageView) findViewById(R.id.mainImage2);
        backgroundImage = (ImageView) findViewById(R.id.image);
        // Without a frameId extra the first flower frame is used.
        frameId = getIntent().getIntExtra("frameId", R.drawable.frm_flower01);
        frameName = getIntent().getStringExtra("frameName");
        // This must run after screenWidth is set above. The result is kept in frameBitmap because
        // its height sizes the layouts that follow.
        frameBitmap = loadFrame(frameId);
        backgroundImage.setBackgroundDrawable(new BitmapDrawable(this.getResources(), frameBitmap));
        dualImageParams = dualImageLayout.getLayoutParams();
        // Width comes from the screen and height from the scaled frame, so the photo area has
        // exactly the frame's size; onActivityResult later gives each photo half of that height.
        dualImageParams.width = (int) screenWidth; //set width of both frames
        dualImageParams.height = frameBitmap.getHeight(); //set height of both frames to bitmap height
        dualImageLayout.setLayoutParams(dualImageParams);
        frameLayoutParams1 = frameLayout1.getLayoutParams();
        frameLayoutParams1.height = frameBitmap.getHeight();
        frameLayout1.setLayoutParams(frameLayoutParams1);
        frameLayoutParams2 = frameLayout2.getLayoutParams();
        frameLayoutParams2.height = frameBitmap.getHeight();
        frameLayout2.setLayoutParams(frameLayoutParams2);
        allEditingParams=allEditingLayout.getLayoutParams();
        allEditingParams.width=(int) screenWidth;
        allEditingParams.height=frameBitmap.getHeight();
        allEditingLayout.setLayoutParams(allEditingParams);
        // Both photo views share this activity as their touch listener; onTouch picks the matching
        // matrix set by view id.
        mainImage1.setOnTouchListener(this);
        mainImage2.setOnTouchListener(this);

        stickerViewFrameLayout = (FrameLayout) findViewById(R.id.stickerViewFrameLayout);
        llStickerBar = (LinearLayout) findViewById(R.id.llStickerBar);
        llStickerBar.setVisibility(View.GONE);
        llFrameBar = (LinearLayout) findViewById(R.id.llFrameBar);
        llFrameBar.setVisibility(View.GONE);
        frameList = (HorizontalListView) findViewById(R.id.listviewHorizontal);
        txtViewFrameLayout = (FrameLayout) findViewById(R.id.txtViewFrameLayout);
        textOptionsBar=(LinearLayout)findViewById(R.id.llTextEditOptionsBar);
        textColorLayout=(LinearLayout)findViewById(R.id.llTextColorLayout);
        textFontLayout=(LinearLayout)findViewById(R.id.llTextFontLayout);
        textOptionsBar.setVisibility(View.GONE);
        borderOptionsBar=(LinearLayout)findViewById(R.id.llBorderOptionsBar);
        borderColorLayout=(LinearLayout)findViewById(R.id.llBorderColorLayout);
        borderOptionsBar.setVisibility(View.GONE);
        stickerListView = (HorizontalListView) findViewById(R.id.listviewSticker);
        fontButton1= (Button) findViewById(R.id.fontBtn1);
        fontButton2= (Button) findViewById(R.id.fontBtn2);
        fontButton3= (Button) findViewById(R.id.fontBtn3);
        fontButton4= (Button) findViewById(R.id.fontBtn4);
        fontButton5= (Button) findViewById(R.id.fontBtn5);
        fontButton6= (Button) findViewById(R.id.fontBtn6);
        fontButton7= (Button) findViewById(R.id.fontBtn7);
        fontButton8= (Button) findViewById(R.id.fontBtn8);
        fontButton9= (Button) findViewById(R.id.fontBtn9);
        fontButton10= (Button) findViewById(R.id.fontBtn10);
        fontButton11= (Button) findViewById(R.id.fontBtn11);
        fontButton12= (Button) findViewById(R.id.fontBtn12);
        fontButton13= (Button) findViewById(R.id.fontBtn13);
        fontButton14= (Button) findViewById(R.id.fontBtn14);
        fontButton15= (Button) findViewById(R.id.fontBtn15);
        // Fifteen typefaces are loaded from assets, and each font button previews its own.
        // setFontFace maps button ids to these typefaces in the same order, so adding a font needs
        // a field, a button and a case there.
        avantiFont = Typeface.createFromAsset(getAssets(), "fonts/Avanti.ttf");
        chewyFont = Typeface.createFromAsset(getAssets(), "fonts/Chewy.ttf");
        comfortaaFont = Typeface.createFromAsset(getAssets(), "fonts/Comfortaa_Bold.ttf");
        cormorantFont = Typeface.createFromAsset(getAssets(), "fonts/CormorantInfant_Regular.ttf");
        courgetteFont = Typeface.createFromAsset(getAssets(), "fonts/Courgette_Regular.ttf");
        dancingScriptFont = Typeface.createFromAsset(getAssets(), "fonts/DancingScript_Bold.ttf");
        didactGothicFont = Typeface.createFromAsset(getAssets(), "fonts/DidactGothic_Regular.ttf");
        josefinSansFont = Typeface.createFromAsset(getAssets(), "fonts/JosefinSans_Regular.ttf");
        timesRomanFont = Typeface.createFromAsset(getAssets(), "fonts/times_roman.ttf");
        openSansFont = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Bold.ttf");
        shadowsFont = Typeface.createFromAsset(getAssets(), "fonts/ShadowsIntoLight.ttf");
        orbitronFont = Typeface.createFromAsset(getAssets(), "fonts/Orbitron_Black.ttf");
        pacificoFont = Typeface.createFromAsset(getAssets(), "fonts/Pacifico_Regular.ttf");
        permanentMarkerFont = Typeface.createFromAsset(getAssets(), "fonts/PermanentMarker.ttf");
        quicksandFont = Typeface.createFromAsset(getAssets(), "fonts/Quicksand_Regular.ttf");
        fontButton1.setTypeface(avantiFont);
        fontButton2.setTypeface(chewyFont);
        fontButton3.setTypeface(comfortaaFont);
        fontButton4.setTypeface(cormorantFont);
        fontButton5.setTypeface(courgetteFont);
        fontButton6.setTypeface(dancingScriptFont);
        fontButton7.setTypeface(didactGothicFont);
        fontButton8.setTypeface(josefinSansFont);
        fontButton9.setTypeface(timesRomanFont);
        fontButton10.setTypeface(openSansFont);
        fontButton11.setTypeface(shadowsFont);
        fontButton12.setTypeface(orbitronFont);
        fontButton13.setTypeface(pacificoFont);
        fontButton14.setTypeface(permanentMarkerFont);
        fontButton15.setTypeface(quicksandFont);
        // Stores the new colour only for the current textSlot, then repaints every existing text
        // overlay with its own stored colour, so the other slots keep their colours.
        textColorPicker=new ColorPickerView(ActivityFrameDecorator.this);
        textColorLayout.addView(textColorPicker);
        textColorPicker.setListener(new ColorPickerView.ColorListener() { //text
            @Override
            public void onColorChanged(int color) {
                if(textSlot==1)
                {
                    textColor1=color;
                }
                else if(textSlot==2)
                {
                    textColor2=color;
                }
                else if(textSlot==3)
                {
                    textColor3=color;
                }
                else if(textSlot==4)
                {
                    textColor4=color;
                }
                else if(textSlot==5)
                {
                    textColor5=color;
                }
                // The repaint runs only when the text container has children, and a slot whose
                // overlay is null is skipped.
                if (txtViewFrameLayout.getChildCount() > 0)
                {
                    if(textView1!=null)
                    {
                        textView1.setTextColor(textColor1);
                    }
                    if(textView2!=null)
                    {
                        textView2.setTextColor(textColor2);
                    }
                    if(textView3!=null)
                    {
                        textView3.setTextColor(textColor3);
                    }
                    if(textView4!=null)
                    {
                        textView4.setTextColor(textColor4);
                    }
                    if(textView5!=null)
                    {
                        textView5.setTextColor(textColor5);
                    }
                }

            }
        });
        // Colours go back to black after the listener is attached, and any text overlay that
        // already exists is repainted with them.
        textColor1=Color.BLACK;
        textColor2=Color.BLACK;
        textColor3=Color.BLACK;
        textColor4=Color.BLACK;
        textColor5=Color.BLACK;
        if (txtViewFrameLayout.getChildCount() > 0)
        {
            if(textView1!=null)
            {
                textView1.setTextColor(textColor1);
            }
            if(textView2!=null)
            {
                textView2.setTextColor(textColor2);
            }
            if(textView3!=null)
            {
                textView3.setTextColor(textColor3);
            }
            if(textView4!=null)
            {
                textView4.setTextColor(textColor4);
            }
            if(textView5!=null)
            {
                textView5.setTextColor(textColor5);
            }
        }

        borderButton = (LinearLayout) findViewById(R.id.llBtnBorder);
        // buttonEffect gives each toolbar control a pressed tint. Its touch listener returns
        // false, so the click listeners attached below still fire.
        buttonEffect(borderButton);
        borderSizeDecButton=(Button)findViewById(R.id.btnBorderSizeDec);
        buttonEffect(borderSizeDecButton);
        borderSizeIncButton=(Button)findViewById(R.id.btnBorderSizeInc);
        buttonEffect(borderSizeIncButton);
        borderSizeText=(TextView)findViewById(R.id.borderSizeTxt);
        borderSizeText.setText(borderSize+"");
        imageButton = (LinearLayout) findViewById(R.id.llBtnImage);
        buttonEffect(imageButton);
        photoFrameButton = (LinearLayout) findViewById(R.id.llBtnPhotoFrame);
        buttonEffect(photoFrameButton);
        flipButton = (LinearLayout) findViewById(R.id.llBtnFlip);
        buttonEffect(flipButton);
        swapButton = (LinearLayout) findViewById(R.id.llBtnSwap);
        buttonEffect(swapButton);
        stickersButton = (LinearLayout) findViewById(R.id.llBtnStickers);
        buttonEffect(stickersButton);
        textButton = (LinearLayout) findViewById(R.id.llBtnText);
        buttonEffect(textButton);
        saveButton = (LinearLayout) findViewById(R.id.llBtnSave);
        buttonEffect(saveButton);

        // All ten toolbar actions are wired only after every view field above has been assigned.
        // Each listener receives this activity, not the view it is attached to.
        borderButton.setOnClickListener(new ShowBottomPanelListener(this));
        borderSizeDecButton.setOnClickListener(new DecreaseMarginListener(this));
        borderSizeIncButton.setOnClickListener(new IncreaseMarginListener(this));
        imageButton.setOnClickListener(new OpenGalleryListener(this));
        photoFrameButton.setOnClickListener(new ShowTopPanelListener(this));
        flipButton.setOnClickListener(new FlipOptionsListener(this));
        swapButton.setOnClickListener(new SwapImagesListener(this));
        stickersButton.setOnClickListener(new ShowStickerPanelListener(this));
        textButton.setOnClickListener(new TextInputClickListener(this));
        saveButton.setOnClickListener(new DrawingCacheClickListener(this));
        // HorizontalListView exposes itemClickListener as a field, so the frame and sticker list
        // handlers are set by assignment instead of through a setter.
        frameList.itemClickListener= new FrameItemClickListener(this);
        stickerListView.itemClickListener= new StickerItemClickListener(this);
        // Unlike the text picker, this picker has no slots: every change replaces the single
        // backgroundColor and repaints allEditingLayout at once.
        borderColorPicker=new ColorPickerView(ActivityFrameDecorator.this);
        borderColorLayout.addView(borderColorPicker);
        borderColorPicker.setListener(new ColorPickerView.ColorListener() { //border
            @Override
            public void onColorChanged(int color) {
                backgroundColor=color;
                allEditingLayout.setBackgroundColor(backgroundColor);
            }
        });
        backgroundColor=Color.WHITE; //set default border color
        allEditingLayout.setBackgroundColor(backgroundColor);
        
    }

    // code for button press effect
    public static void buttonEffect(View button)
    {
        // A press lays a partly transparent black tint over the view's background. SRC_ATOP limits
        // the tint to the background's own pixels, and lifting the finger clears it. Returning
        // false leaves the event unconsumed, so normal click handling still runs. The view must
        // have a background drawable for this to work.
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x4d000000, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
    }


    /**
     * Converts the EXIF orientation of the file at imgPath into degrees for BitmapLoader.load.
     * Only the three pure rotations map to 90, 180 and 270. A missing tag (read as -1), normal
     * orientation, the mirrored orientations and an unreadable file all give 0.
     */
    public static int getExifRotation(String imgPath){
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imgPath);
        } catch (IOException e) {
            // rotation stays 0 when the file cannot be read
        }
        if(exif != null){
            // We only recognize a subset of orientation tag values
            switch(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)){

                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;

                default:
                    return 0;
            }

        }else{
            return 0;
        }
    }

    /**
     * Letterboxes photo into a transparent maxWidth by maxHeight bitmap while keeping its aspect
     * ratio. It first tries the scale that fills the width; if that overflows the height, it uses
     * the scale that fills the height, then centres the result. For example, 1000 by 500 into 1080
     * by 720 scales by 1.08 to 1080 by 540 and sits 90 pixels down. A 500 by 1000 photo overflows
     * at 1080 by 2160, so it scales by 0.72 to 360 by 720 and sits 360 pixels in.
     */
    public static Bitmap fitBitmap(Bitmap photo, float maxWidth, float maxHeight) {
        // only scale when the dimensions are valid
        if (maxHeight > 0 && maxWidth > 0 && photo != null) {
            int width = photo.getWidth();
            int height = photo.getHeight();

            float ratioHoriz = maxWidth / width;
            float ratioVert = maxHeight / height;
            // Both sides use the same ratio, so the aspect ratio is kept. The floor keeps each
            // side from rounding past its bound.
            int newWidth = (int)Math.floor(width * ratioHoriz);
            int newHeight = (int)Math.floor(height * ratioHoriz);
            // When the width-fit overflows the height, ratioVert is the smaller ratio, so the
            // fallback then fits both bounds.
            if (newWidth > maxWidth || newHeight > maxHeight) {
                newWidth = (int)Math.floor(width * ratioVert);
                newHeight = (int)Math.floor(height * ratioVert);
            }

            photo = Bitmap.createScaledBitmap(photo, newWidth, newHeight, true);
            // ARGB_8888 has an alpha channel, so the bands the photo does not cover stay
            // transparent and whatever lies behind the view shows through them.
            Bitmap backgroundBitmap = Bitmap.createBitmap((int) maxWidth, (int) maxHeight, Bitmap.Config.ARGB_8888);
            Canvas bitmapDrawer = new Canvas(backgroundBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.FILL);
            bitmapDrawer.drawRect(0, 0, bitmapDrawer.getWidth(), bitmapDrawer.getHeight(), paint);

            float ratioBitmap = (float) newWidth / (float) newHeight;
            float ratioMax = maxWidth / maxHeight;

            // offset photo to fit in the middle
            float offsetX = 0;
            float offsetY = 0;
            // The side that was filled decides the offset. A photo proportionally wider than the
            // box spans its full width and is centred vertically; otherwise it is centred
            // horizontally.
            if (ratioBitmap >= ratioMax) {
                offsetY = (maxHeight - newHeight) / 2.0f;
            } else {
                offsetX = (maxWidth - newWidth) / 2.0f;
            }

            // draw the scaled photo onto the correctly-sized backing bitmap
            bitmapDrawer.drawBitmap(photo, offsetX, offsetY, null);

            // use the new bitmap
            return backgroundBitmap;

        } else {
            // This branch returns the photo unscaled, or null if it was null. A view measured at
            // zero size, as it is before its first layout, ends up here.
            return photo;
        }
    }

    /**
     * Sets the font on the text overlay in slot textNo (1..5). An empty slot or a number
     * outside that range does nothing.
     */
    public final void applyFont(Typeface font, int textNo)
    {
        if(textNo==1) //text overlay 1
        {
            if(textView1!=null)
            {
                textView1.setTextFont(font);
            }
        }
        else if(textNo==2) //text overlay 2
        {
            if(textView2!=null)
            {
                textView2.setTextFont(font);
            }
        }
        else if(textNo==3) //text overlay 3
        {
            if(textView3!=null)
            {
                textView3.setTextFont(font);
            }
        }
        else if(textNo==4) //text overlay 4
        {
            if(textView4!=null)
            {
                textView4.setTextFont(font);
            }
        }
        else if(textNo==5) //text overlay 5
        {
            if(textView5!=null)
            {
                textView5.setTextFont(font);
            }
        }

    }

    /**
     * Returns a mirrored bitmap of the same width and height as src. Type 1 mirrors top to bottom,
     * type 2 mirrors left to right, and any other type returns null without touching src, so
     * callers must handle null.
     */
    public Bitmap flipBitmap(Bitmap src, int type) {
        Matrix matrix = new Matrix();
        if(type == 1){
            matrix.preScale(1.0f, -1.0f);
        }
        else if(type == 2){
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Decodes the frame drawable and scales it to screenWidth with height equal to screenWidth
     * times the decoded height divided by the decoded width. For example, a 720 by 960 frame on a
     * 1080-wide screen becomes 1080 by 1440. The decoded size is what BitmapFactory returns, which
     * may already be adjusted for screen density. Filtering is off, so scaling samples the nearest
     * pixel.
     */
    public Bitmap loadFrame(int frameId)
    {
        Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), frameId);
        float scaledHeight = (screenWidth*frameBitmap.getHeight())/frameBitmap.getWidth();
        Bitmap scaledFrame = Bitmap.createScaledBitmap(frameBitmap, (int)screenWidth, (int) scaledHeight, false);
        // The decoded original is recycled once it has been scaled, unless it already had the
        // screen width and is itself the returned bitmap.
        if (scaledFrame != frameBitmap) frameBitmap.recycle();
        return scaledFrame;
    }


    /**
     * Fills frameItems with the frames of the category named by frameName and binds them to
     * frameList. The name is matched case-insensitively to an index from 1 to 17; a name that
     * matches nothing keeps index 1 and shows the flower frames. In every case the last resource
     * listed is add_new_cat.
     */
    public void loadFrames()
    {
        //Initiating the list View
        int fId = 1;
        if(frameName.equalsIgnoreCase("Flower")){
            fId = 1;
        } else if(frameName.equalsIgnoreCase("Love")){
            fId = 2;
        } else if(frameName.equalsIgnoreCase("Birthday")){
            fId = 3;
        } else if(frameName.equalsIgnoreCase("Anniversary")){
            fId = 4;
        } else if(frameName.equalsIgnoreCase("Kids")){
            fId = 5;
        } else if(frameName.equalsIgnoreCase("Nature")){
            fId = 6;
        } else if(frameName.equalsIgnoreCase("Summer")){
            fId = 7;
        } else if(frameName.equalsIgnoreCase("Winter")){
            fId = 8;
        } else if(frameName.equalsIgnoreCase("Miss You")){
            fId = 9;
        } else if(frameName.equalsIgnoreCase("Coffee Mug")){
            fId = 10;
        } else if(frameName.equalsIgnoreCase("Sorry")){
            fId = 11;
        } else if(frameName.equalsIgnoreCase("Thank You")){
            fId = 12;
        } else if(frameName.equalsIgnoreCase("Books")){
            fId = 13;
        } else if(frameName.equalsIgnoreCase("Animal")){
            fId = 14;
        } else if(frameName.equalsIgnoreCase("Sun Rise")){
            fId = 15;
        } else if(frameName.equalsIgnoreCase("Night")){
            fId = 16;
        }
        else if(frameName.equalsIgnoreCase("Valentine Day")){
            fId = 17;
        }

        // The static list is dropped and rebuilt, so a category switch never leaves the previous
        // category's frames in it.
        frameAdapter = null;
        frameItems = null;
        frameItems = new ArrayList<FrameItem>();
        frameItems.clear();

        // Frames appear in the list in the order they are added in each case, and the case numbers
        // must match the indices chosen above.
        switch (fId) {
            case 1:
                FrameListHelper.addFrame(R.drawable.frm_flower01, "Flower", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_flower02, "Flower", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_flower03, "Flower", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_flower04, "Flower", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_flower05, "Flower", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_flower06, "Flower", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_flower07, "Flower", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_flower08, "Flower", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_flower09, "Flower", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_flower10, "Flower", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_flower11, "Flower", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_flower12, "Flower", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Flower"));
                break;
            case 2:
                FrameListHelper.addFrame(R.drawable.frm_love01, "Love", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_love02, "Love", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_love03, "Love", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_love04, "Love", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_love05, "Love", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_love06, "Love", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_love07, "Love", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_love08, "Love", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_love09, "Love", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_love10, "Love", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_love11, "Love", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_love12, "Love", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Love"));
                break;
            case 3:
                FrameListHelper.addFrame(R.drawable.frm_bday01, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday02, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday03, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday04, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday05, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday06, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday07, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday08, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday09, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday10, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday11, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday12, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday13, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday14, "Birthday", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_bday15, "Birthday", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Birthday"));
                break;
            case 4:
                FrameListHelper.addFrame(R.drawable.frm_anniversary01, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary02, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary03, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary04, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary05, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary06, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary07, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary08, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary09, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary10, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary11, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary12, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary13, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary14, "Anniversary", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_anniversary15, "Anniversary", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Anniversary"));
                break;
            case 5:
                FrameListHelper.addFrame(R.drawable.frm_kid01, "Kids", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_kid02, "Kids", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_kid03, "Kids", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_kid04, "Kids", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_kid05, "Kids", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_kid06, "Kids", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_kid07, "Kids", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_kid08, "Kids", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_kid09, "Kids", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_kid10, "Kids", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_kid11, "Kids", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_kid12, "Kids", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Kids"));
                break;
            case 6:
                FrameListHelper.addFrame(R.drawable.frm_nature01, "Nature", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_nature02, "Nature", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_nature03, "Nature", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_nature04, "Nature", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_nature05, "Nature", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_nature06, "Nature", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_nature07, "Nature", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_nature08, "Nature", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_nature09, "Nature", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_nature10, "Nature", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_nature11, "Nature", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_nature12, "Nature", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Nature"));
                break;
            case 7:
                FrameListHelper.addFrame(R.drawable.frm_summer01, "Summer", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_summer02, "Summer", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_summer03, "Summer", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_summer04, "Summer", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_summer05, "Summer", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_summer06, "Summer", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_summer07, "Summer", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_summer08, "Summer", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_summer09, "Summer", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_summer10, "Summer", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_summer11, "Summer", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_summer12, "Summer", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Summer"));
                break;
            case 8:
                FrameListHelper.addFrame(R.drawable.frm_winter01, "Winter", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_winter02, "Winter", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_winter03, "Winter", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_winter04, "Winter", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_winter05, "Winter", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_winter06, "Winter", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Winter"));
                break;
            case 9:
                FrameListHelper.addFrame(R.drawable.frm_missyou01, "Miss You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_missyou02, "Miss You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_missyou03, "Miss You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_missyou04, "Miss You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_missyou05, "Miss You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_missyou06, "Miss You", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Miss You"));
                break;
            case 10:
                FrameListHelper.addFrame(R.drawable.frm_coffee01, "Coffee Mug", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_coffee02, "Coffee Mug", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_coffee03, "Coffee Mug", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_coffee04, "Coffee Mug", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_coffee05, "Coffee Mug", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_coffee06, "Coffee Mug", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Coffee Mug"));
                break;
            case 11:
                FrameListHelper.addFrame(R.drawable.frm_sorry01, "Sorry", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_sorry02, "Sorry", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_sorry03, "Sorry", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_sorry04, "Sorry", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_sorry05, "Sorry", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_sorry06, "Sorry", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Sorry"));
                break;
            case 12:
                FrameListHelper.addFrame(R.drawable.frm_thanks01, "Thank You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_thanks02, "Thank You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_thanks03, "Thank You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_thanks04, "Thank You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_thanks05, "Thank You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_thanks06, "Thank You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_thanks07, "Thank You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_thanks08, "Thank You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_thanks09, "Thank You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_thanks10, "Thank You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_thanks11, "Thank You", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_thanks12, "Thank You", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Thank You"));
                break;
            case 13:
                FrameListHelper.addFrame(R.drawable.frm_book01, "Books", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_book02, "Books", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_book03, "Books", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_book04, "Books", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_book05, "Books", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_book06, "Books", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Books"));
                break;
            case 14:
                FrameListHelper.addFrame(R.drawable.frm_animal01, "Animal", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_animal02, "Animal", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_animal03, "Animal", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_animal04, "Animal", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_animal05, "Animal", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_animal06, "Animal", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_animal07, "Animal", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_animal08, "Animal", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_animal09, "Animal", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_animal10, "Animal", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_animal11, "Animal", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_animal12, "Animal", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Animal"));
                break;
            case 15:
                FrameListHelper.addFrame(R.drawable.frm_sunrise01, "Sun Rise", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_sunrise02, "Sun Rise", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_sunrise03, "Sun Rise", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_sunrise04, "Sun Rise", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_sunrise05, "Sun Rise", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_sunrise06, "Sun Rise", frameItems);
                FrameListHelper.addFrame(R.drawable.add_new_cat, "Sun Rise", frameItems);
                break;
            case 16:
                FrameListHelper.addFrame(R.drawable.frm_night01, "Night", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_night02, "Night", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_night03, "Night", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_night04, "Night", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_night05, "Night", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_night06, "Night", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Night"));
                break;
            case 17:
                FrameListHelper.addFrame(R.drawable.frm_v_rose01, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_rose02, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_rose03, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_propose01, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_propose02, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_propose03, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_chocolate01, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_chocolate02, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_chocolate03, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_teddy01, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_teddy02, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_teddy03, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_teddy04, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_teddy05, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_promise01, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_promise02, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_promise03, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_kiss01, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_kiss02, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_kiss03, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_hug01, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_hug02, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_hug03, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_valentine01, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_valentine02, "Valentine Day", frameItems);
                FrameListHelper.addFrame(R.drawable.frm_v_valentine03, "Valentine Day", frameItems);
                frameItems.add(new FrameItem(R.drawable.add_new_cat,"Valentine Day"));
                break;
        }

        // The adapter is built only once the list is complete, and it replaces any earlier adapter
        // on frameList.
        frameAdapter = new FrameListAdapter(this, 0, frameItems, frameId);
        frameList.setAdapter(frameAdapter);
    }

    /**
     * Euclidean distance between pointers 0 and 1, so the event must carry at least two pointers.
     * For example, pointers at (0, 0) and (30, 40) give 50. onTouch ignores spacings of 10 pixels
     * or less and divides the new spacing by the old one to get the zoom factor.
     */
    public final float spacing(MotionEvent event){
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }
    /** Calculate the mid point of the first two fingers */
    public final void midPoint(PointF point, MotionEvent event)
    {
        // For example, (0, 0) and (30, 40) give (15, 20), which onTouch uses as the zoom pivot.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
    /**
     * Makes textNo the target of the text colour picker and the font buttons, and shows only the
     * text options bar. Controls then appear on that text overlay alone, while every sticker
     * overlay has its controls hidden.
     */
    public void showTextOptions(int textNo)
    {
        textSlot=textNo;
        llFrameBar.setVisibility(View.GONE);
        llStickerBar.setVisibility(View.GONE);
        textOptionsBar.setVisibility(View.VISIBLE);
        borderOptionsBar.setVisibility(View.GONE);
        // Hiding every text overlay's controls first and then showing one keeps at most one text
        // overlay with visible controls.
        if(textView1!=null)
        {
            textView1.setControlItemsHidden(true);
        }
        if(textView2!=null)
        {
            textView2.setControlItemsHidden(true);
        }
        if(textView3!=null)
        {
            textView3.setControlItemsHidden(true);
        }
        if(textView4!=null)
        {
            textView4.setControlItemsHidden(true);
        }
        if(textView5!=null)
        {
            textView5.setControlItemsHidden(true);
        }
        if(textNo==1)
        {
            if(textView1!=null)
            {
                textView1.setControlItemsHidden(false);
            }
        }
        else if(textNo==2)
        {
            if(textView2!=null)
            {
                textView2.setControlItemsHidden(false);
            }
        }
        else if(textNo==3)
        {
            if(textView3!=null)
            {
                textView3.setControlItemsHidden(false);
            }
        }
        else if(textNo==4)
        {
            if(textView4!=null)
            {
                textView4.setControlItemsHidden(false);
            }
        }
        else if(textNo==5)
        {
            if(textView5!=null)
            {
                textView5.setControlItemsHidden(false);
            }
        }
        if(overlay1!=null)
        {
            overlay1.setControlItemsHidden(true);
        }
        if(overlay2!=null)
        {
            overlay2.setControlItemsHidden(true);
        }
        if(overlay3!=null)
        {
            overlay3.setControlItemsHidden(true);
        }
        if(overlay4!=null)
        {
            overlay4.setControlItemsHidden(true);
        }
        if(overlay5!=null)
        {
            overlay5.setControlItemsHidden(true);
        }
    }

    /**
     * Latest two-finger angle on the top photo, in degrees from angle(). onTouch subtracts
     * oldAngle1 from it to get the rotation.
     */
    public float newAngle1 = 0f;
    /** Calculate the degree to be rotated by */
    public final float angle(MotionEvent event)
    {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /** For saving image jpg to sd card */
    public void saveImage(Bitmap finalBitmap) {
        Bitmap dest = Bitmap.createScaledBitmap(finalBitmap, finalBitmap.getWidth(), finalBitmap.getHeight(), true);
        File myDir = new File(Environment.getExternalStorageDirectory() + "/UniquePhotoFrames_Dual");

        try {
            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            // The name comes from the current time in milliseconds, so saves at least a
            // millisecond apart get different names.
            String fname = "MyPic"+ System.currentTimeMillis()+".jpg";
            // savedPath is set before the write and cleared again when the write fails.
            savedPath=myDir+"/"+fname;

            File file = new File(myDir, fname);
            // try-with-resources closes the stream even when compress fails or throws, and the
            // IOException then reaches the catch below.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // compress reports a failed write, e.g. a full storage, only by returning false.
                if (!dest.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("JPEG not written");
                out.flush();
            }
            Toast.makeText(this, "Image Saved: "+ savedPath, Toast.LENGTH_LONG).show();
        }
        catch (IOException ex) {
            savedPath = null;
            Toast.makeText(this, "Image not saved.", Toast.LENGTH_LONG).show();
            return; // leave, no saved image to scan
        }

        // this scans the just-saved image so it appears when the user
        // looks in gallery or some other image access app
        try {
            // The callback does nothing and nothing waits for the scan; the file is already fully
            // written when the scan starts.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[] {savedPath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        }
        catch (Exception ex) {
            // scan failures are ignored
        }
    }

    /**
     * Marks btnID as the chosen font for text slot textNo by giving it 4-pixel margins, and
     * returns the slot's previous choice to 0 margins. For example, if slot 2 has fontBtn1 and
     * fontBtn5 is tapped, fontBtn5 is inset, fontBtn1 goes back to 0 and selectedButton2 becomes
     * fontBtn5.
     */
    public final void highlightButton(int btnID,int textNo)
    {

        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The tapped button is inset before the slot check, so tapping the already selected button
        // only reapplies its margins, and a slot outside 1 to 5 gets the inset with no record
        // kept.
        l.setMargins(4,4,4,4);
        ((Button) findViewById(btnID)).setLayoutParams(l);
        if(textNo==1&&selectedButton1!=btnID)
        {
            LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            l1.setMargins(0,0,0,0);
            ((Button) findViewById(selectedButton1)).setLayoutParams(l1);
            selectedButton1=btnID;
        }
        if(textNo==2&&selectedButton2!=btnID)
        {
            LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            l1.setMargins(0,0,0,0);
            ((Button) findViewById(selectedButton2)).setLayoutParams(l1);
            selectedButton2=btnID;
        }
        if(textNo==3&&selectedButton3!=btnID)
        {
            LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            l1.setMargins(0,0,0,0);
            ((Button) findViewById(selectedButton3)).setLayoutParams(l1);
            selectedButton3=btnID;
        }
        if(textNo==4&&selectedButton4!=btnID)
        {
            LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            l1.setMargins(0,0,0,0);
            ((Button) findViewById(selectedButton4)).setLayoutParams(l1);
            selectedButton4=btnID;
        }
        if(textNo==5&&selectedButton5!=btnID)
        {
            LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            l1.setMargins(0,0,0,0);
            ((Button) findViewById(selectedButton5)).setLayoutParams(l1);
            selectedButton5=btnID;
        }


    }

    //Overlay selection
    public void selectOverlay(int overlay)
    {
        // Sticker counterpart of showTextOptions: it shows controls only on the requested sticker
        // slot, closes the text and border bars, and hides every text overlay's controls. It
        // leaves the sticker and frame bars as they are and does not change textSlot. A number
        // outside 1 to 5 just hides every sticker control.
        if(overlay1!=null)
        {
            overlay1.setControlItemsHidden(true);
        }
        if(overlay2!=null)
        {
            overlay2.setControlItemsHidden(true);
        }
        if(overlay3!=null)
        {
            overlay3.setControlItemsHidden(true);
        }
        if(overlay4!=null)
        {
            overlay4.setControlItemsHidden(true);
        }
        if(overlay5!=null)
        {
            overlay5.setControlItemsHidden(true);
        }
        if(overlay==1) // if overlay 1 is selected
        {
            if(overlay1!=null) // and overlay 1 exists
            {
                overlay1.setControlItemsHidden(false);
            }
        }
        else if(overlay==2) // if overlay 2 is selected
        {
            if(overlay2!=null) // and overlay 2 exists
            {
                overlay2.setControlItemsHidden(false);
            }
        }
        else if(overlay==3) // if overlay 3 is selected
        {
            if(overlay3!=null) // and overlay 3 exists
            {
                overlay3.setControlItemsHidden(false);
            }
        }
        else if(overlay==4) // if overlay 4 is selected
        {
            if(overlay4!=null) // and overlay 4 exists
            {
                overlay4.setControlItemsHidden(false);
            }
        }
        else if(overlay==5) // if overlay 5 is selected
        {
            if(overlay5!=null) // and overlay 5 exists
            {
                overlay5.setControlItemsHidden(false);
            }
        }
        textOptionsBar.setVisibility(View.GONE);
        borderOptionsBar.setVisibility(View.GONE);
        // Text controls are hidden only when the text container has children, and null slots are
        // skipped either way.
        if(txtViewFrameLayout.getChildCount()>0)
        {
            if(textView1!=null)
            {
                textView1.setControlItemsHidden(true);
            }
            if(textView2!=null)
            {
                textView2.setControlItemsHidden(true);
            }
            if(textView3!=null)
            {
                textView3.setControlItemsHidden(true);
            }
            if(textView4!=null)
            {
                textView4.setControlItemsHidden(true);
            }
            if(textView5!=null)
            {
                textView5.setControlItemsHidden(true);
            }
        }



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        // Request 1122 reads the chosen frame from static fields of ActivityFrames rather than
        // from data, so those fields must be set before it returns RESULT_OK. Only the background
        // bitmap changes here; the layout heights set in onCreate stay as they were. The two
        // request checks are separate ifs, but a result carries one request code, so at most one
        // runs.
        if (resultCode == RESULT_OK && requestCode == 1122)
        {
            frameId = ActivityFrames.selectedFrameRes;
            frameName=ActivityFrames.selectedCategory;
            frameBitmap=loadFrame(frameId);
            backgroundImage.setBackgroundDrawable(new BitmapDrawable(this.getResources(), frameBitmap));
        }
        // Request 1111 expects at least two paths in FrameHelper.selectedImages, and the first two are used
        // in order for the top and bottom photo. Each photo is loaded within a square of the
        // screen's shorter side, EXIF rotation is applied, and it is then fitted to the frame's
        // width and half its height.
        if (resultCode == RESULT_OK && requestCode == 1111) //gallery result
        {
            photoPath1 = FrameHelper.selectedImages.get(0);
            photo1=bitmapLoader.load(minScreenSize, minScreenSize, BitmapLoader.ScaleMode.FIT, this, Uri.fromFile(new File(photoPath1)),getExifRotation(photoPath1));
            // Each photo gets half of the frame view's height because the two photos share it; for
            // example, a 1080 by 1440 frame gives two 1080 by 720 boxes. Before backgroundImage is
            // laid out, its size is 0 and fitBitmap returns the photo unscaled.
            scaledPhoto1 = fitBitmap(photo1, backgroundImage.getWidth(), backgroundImage.getHeight()/2);
            mainImage1.setImageBitmap(scaledPhoto1);
            photoPath2 = FrameHelper.selectedImages.get(1);
            photo2=bitmapLoader.load(minScreenSize, minScreenSize, BitmapLoader.ScaleMode.FIT, this, Uri.fromFile(new File(photoPath2)),getExifRotation(photoPath2));
            scaledPhoto2 = fitBitmap(photo2, backgroundImage.getWidth(), backgroundImage.getHeight()/2);
            mainImage2.setImageBitmap(scaledPhoto2);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes one open panel, checked in the order stickers, frames, text options,
        // border options. Only when all four are hidden does the default behaviour finish the
        // activity.
        if(llStickerBar.getVisibility() == View.VISIBLE)
            llStickerBar.setVisibility(View.GONE);
        else if(llFrameBar.getVisibility() == View.VISIBLE)
            llFrameBar.setVisibility(View.GONE);
        else if(textOptionsBar.getVisibility() == View.VISIBLE)
            textOptionsBar.setVisibility(View.GONE);
        else if(borderOptionsBar.getVisibility() == View.VISIBLE)
            borderOptionsBar.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    /**
     * The lifecycle overrides below only call through to Activity and add no behaviour of their
     * own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Gesture state per photo, with suffix 1 for the top view and 2 for the bottom. touchMode is 0
     * for no gesture, 1 for a one-finger drag and 2 for a pinch. savedMatrix holds the image
     * matrix at gesture start, and each move rebuilds the current matrix from it, so changes do
     * not pile up across move events.
     */
    public float oldDist1 = 1f;
    public float oldAngle1 = 0f, oldDist2 = 1f, oldAngle2 = 0f, newAngle2 = 0f;
    public int touchMode1=0;
    public int touchMode2=0;
    public Matrix imageMatrix1 = new Matrix();
    public Matrix savedMatrix1 = new Matrix();
    public PointF startPoint1 = new PointF();
    public PointF midPoint1 = new PointF();
    public Matrix imageMatrix2 = new Matrix();
    public Matrix savedMatrix2 = new Matrix();
    public PointF startPoint2 = new PointF();
    public PointF midPoint2 = new PointF();
    /**
     * Non-null only while a second finger is down; the rotation step checks only that it is set.
     */
    public float[] lastTouchCoords1 = null;
    public float[] lastTouchCoords2 = null;
    @Override
    public boolean onTouch(View view, MotionEvent event) {


        // Any touch on either photo first hides every sticker and text control and closes all four
        // option bars, so working on a photo ends other editing.
        if (stickerViewFrameLayout.getChildCount() > 0) { //if overlay layout has stickers
            if(overlay1!=null)
            {
                overlay1.setControlItemsHidden(true); //hide sticker existing controls
            }
            if(overlay2!=null)
            {
                overlay2.setControlItemsHidden(true); //hide sticker existing controls
            }
            if(overlay3!=null)
            {
                overlay3.setControlItemsHidden(true); //hide sticker existing controls
            }
            if(overlay4!=null)
            {
                overlay4.setControlItemsHidden(true); //hide sticker existing controls
            }
            if(overlay5!=null)
            {
                overlay5.setControlItemsHidden(true); //hide sticker existing controls
            }
        }
        llFrameBar.setVisibility(View.GONE);
        llStickerBar.setVisibility(View.GONE);
        textOptionsBar.setVisibility(View.GONE);
        borderOptionsBar.setVisibility(View.GONE);
        if(txtViewFrameLayout.getChildCount()>0)
        {
            if(textView1!=null)
            {
                textView1.setControlItemsHidden(true);
            }
            if(textView2!=null)
            {
                textView2.setControlItemsHidden(true);
            }
            if(textView3!=null)
            {
                textView3.setControlItemsHidden(true);
            }
            if(textView4!=null)
            {
                textView4.setControlItemsHidden(true);
            }
            if(textView5!=null)
            {
                textView5.setControlItemsHidden(true);
            }
        }

        // Only the two photo views register this listener. A view with any other id would fall
        // through both branches, and its event would still be consumed.
        ImageView imageView = (ImageView) view;
        if(imageView.getId()==R.id.mainImage)
        {
            Log.e("main image 1","main image 1");
            // Masking removes the pointer index bits, so POINTER_DOWN and POINTER_UP for any
            // finger match their cases.
            switch (event.getAction() & MotionEvent.ACTION_MASK)
            {
                // A first finger snapshots the matrix and start point for a drag and clears any
                // earlier two-finger record.
                case MotionEvent.ACTION_DOWN:
                    savedMatrix1.set(imageMatrix1);
                    startPoint1.set(event.getX(), event.getY());
                    touchMode1=1;
                    lastTouchCoords1 = null;
                    break;
                // A second finger starts a pinch only when the fingers are more than 10 pixels
                // apart, so a near-zero spacing never becomes the divisor later; closer fingers
                // leave the mode unchanged. The starting angle is recorded either way.
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist1 = spacing(event);
                    if (oldDist1 > 10f)
                    {
                        savedMatrix1.set(imageMatrix1);
                        midPoint(midPoint1, event);
                        touchMode1=2;
                    }
                    // The array records where both fingers were when the second one went down, and
                    // it is replaced for each new second finger.
                    lastTouchCoords1 = new float[4];
                    lastTouchCoords1[0] = event.getX(0);
                    lastTouchCoords1[1] = event.getX(1);
                    lastTouchCoords1[2] = event.getY(0);
                    lastTouchCoords1[3] = event.getY(1);
                    oldAngle1 = angle(event);
                    break;
                // Lifting any finger ends the gesture. A remaining finger then does nothing until
                // every finger lifts and a new ACTION_DOWN starts a drag.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    touchMode1=0;
                    lastTouchCoords1 = null;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Translation is measured from the start point and applied to the snapshot.
                    // For example, a finger moving from (100, 100) to (130, 80) shifts the image
                    // 30 right and 20 up.
                    if (touchMode1==1)
                    {
                        imageMatrix1.set(savedMatrix1);
                        imageMatrix1.postTranslate(event.getX() - startPoint1.x, event.getY() - startPoint1.y);
                    }
                    else if (touchMode1==2)
                    {
                        // The zoom factor is the current spacing over the starting spacing,
                        // applied about the starting midpoint: 100 pixels growing to 150 gives
                        // 1.5, and shrinking to 50 gives 0.5.
                        float newDist1 = spacing(event);
                        if (newDist1 > 10f)
                        {
                            imageMatrix1.set(savedMatrix1);
                            imageMatrix1.postScale(newDist1 / oldDist1, newDist1 / oldDist1, midPoint1.x, midPoint1.y);
                        }
                        // Rotation is the angle change since the second finger went down, turned
                        // about the view's centre rather than the finger midpoint. For example, 30
                        // degrees at the start and 45 now rotates by 15, which is clockwise on
                        // screen because y grows downward.
                        if (lastTouchCoords1 != null && event.getPointerCount() == 2)
                        {
                            newAngle1 = angle(event);
                            float angle = newAngle1 - oldAngle1;
                            imageMatrix1.postRotate(angle, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                        }
                    }
                    break;
            }
            // ImageView draws with this matrix only when its scale type is MATRIX. The matrix is
            // set after every event, including events that leave it unchanged.
            imageView.setImageMatrix(imageMatrix1);
        }
        else if(imageView.getId()==R.id.mainImage2)
        {
            // Same gesture handling as the top photo but with the fields ending in 2, so the two
            // photos keep independent position, zoom and rotation.
            Log.e("main image 2","main image 2");
            switch (event.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                    savedMatrix2.set(imageMatrix2);
                    startPoint2.set(event.getX(), event.getY());
                    touchMode2=1;
                    lastTouchCoords2 = null;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist2 = spacing(event);
                    if (oldDist2 > 10f)
                    {
                        savedMatrix2.set(imageMatrix2);
                        midPoint(midPoint2, event);
                        touchMode2=2;
                    }
                    lastTouchCoords2 = new float[4];
                    lastTouchCoords2[0] = event.getX(0);
                    lastTouchCoords2[1] = event.getX(1);
                    lastTouchCoords2[2] = event.getY(0);
                    lastTouchCoords2[3] = event.getY(1);
                    oldAngle2 = angle(event);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    touchMode2=0;
                    lastTouchCoords2 = null;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode2==1)
                    {
                        imageMatrix2.set(savedMatrix2);
                        imageMatrix2.postTranslate(event.getX() - startPoint2.x, event.getY() - startPoint2.y);
                    }
                    else if (touchMode2==2)
                    {
                        float newDist2 = spacing(event);
                        if (newDist2 > 10f)
                        {
                            imageMatrix2.set(savedMatrix2);
                            imageMatrix2.postScale(newDist2 / oldDist2, newDist2 / oldDist2, midPoint2.x, midPoint2.y);
                        }
                        if (lastTouchCoords2 != null && event.getPointerCount() == 2)
                        {
                            newAngle2 = angle(event);
                            float angle = newAngle2 - oldAngle2;
                            imageMatrix2.postRotate(angle, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);

                        }
                    }
                    break;
            }
            imageView.setImageMatrix(imageMatrix2);
        }

        // Returning true consumes the event; a view that returns false on the first touch does not
        // receive the move and up events of that gesture.
        return true;
    }

    public void setFontFace(View view) {
        // Maps each font button id to the typeface onCreate gave that button, applies it to the
        // overlay in the current textSlot and moves that slot's highlight to the button. An id not
        // listed here does nothing.
        switch (view.getId()) {
            case R.id.fontBtn1:
                applyFont(avantiFont,textSlot);
                highlightButton(R.id.fontBtn1,textSlot);
                break;
            case R.id.fontBtn2:
                applyFont(chewyFont,textSlot);
                highlightButton(R.id.fontBtn2,textSlot);
                break;
            case R.id.fontBtn3:
                applyFont(comfortaaFont,textSlot);
                highlightButton(R.id.fontBtn3,textSlot);
                break;
            case R.id.fontBtn4:
                applyFont(cormorantFont,textSlot);
                highlightButton(R.id.fontBtn4,textSlot);
                break;
            case R.id.fontBtn5:
                applyFont(courgetteFont,textSlot);
                highlightButton(R.id.fontBtn5,textSlot);
                break;
            case R.id.fontBtn6:
                applyFont(dancingScriptFont,textSlot);
                highlightButton(R.id.fontBtn6,textSlot);
                break;
            case R.id.fontBtn7:
                applyFont(didactGothicFont,textSlot);
                highlightButton(R.id.fontBtn7,textSlot);
                break;
            case R.id.fontBtn8:
                applyFont(josefinSansFont,textSlot);
                highlightButton(R.id.fontBtn8,textSlot);
                break;
            case R.id.fontBtn9:
                applyFont(timesRomanFont,textSlot);
                highlightButton(R.id.fontBtn9,textSlot);
                break;
            case R.id.fontBtn10:
                applyFont(openSansFont,textSlot);
                highlightButton(R.id.fontBtn10,textSlot);
                break;
            case R.id.fontBtn11:
                applyFont(shadowsFont,textSlot);
                highlightButton(R.id.fontBtn11,textSlot);
                break;
            case R.id.fontBtn12:
                applyFont(orbitronFont,textSlot);
                highlightButton(R.id.fontBtn12,textSlot);
                break;
            case R.id.fontBtn13:
                applyFont(pacificoFont,textSlot);
                highlightButton(R.id.fontBtn13,textSlot);
                break;
            case R.id.fontBtn14:
                applyFont(permanentMarkerFont,textSlot);
                highlightButton(R.id.fontBtn14,textSlot);
                break;
            case R.id.fontBtn15:
                applyFont(quicksandFont,textSlot);
                highlightButton(R.id.fontBtn15,textSlot);
                break;
        }

    }
}
