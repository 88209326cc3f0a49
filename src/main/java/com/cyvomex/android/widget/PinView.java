/*
 * Draws marker bitmaps over a zoomable SubsamplingScaleImageView image at pins given in source
 * image coordinates, and turns taps and outside calls into selection and connection state. setPin
 * supplies the pin list that the touch handler and every check method read, and a short tap picks
 * the first pin near the touch and reports it to the listener. The makerSelected and
 * makerConnected flags, with sPinSelected and sPinConnected, decide which bitmaps onDraw paints,
 * and each method that changes them calls invalidate so the next draw shows it. The list should be
 * set before checkSelectedWithAcion or checkSelectedWithXY run, since both iterate it without a
 * null check.
 */
package com.cyvomex.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyvomex.android.R;
import com.cyvomex.android.modules.main.model.PointModel;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lib.utils.LogUtil;

import java.util.List;

public class PinView extends SubsamplingScaleImageView {
    private Context context;
    /**
     * Pins in source image coordinates, null until setPin. They are iterated in order, so the
     * first matching pin wins in every lookup.
     */
    private List<PointModel> pointFAllList;
    private final Paint paint = new Paint();
    /**
     * Scratch targets for sourceToViewCoord. onDraw and the lookups overwrite their x and y with
     * view coordinates each time they convert a pin, so values left in them do not carry over
     * between draws.
     */
    private final PointModel pointFDefault = new PointModel();
    private final PointModel pointFSelected = new PointModel();
    private final PointModel pointFUnSelected = new PointModel();
    private final PointModel pointFConnected = new PointModel();

    /**
     * Pins in source coordinates behind the selected and connected markers. They stay set after
     * the flags are cleared, and onDraw reads them only while the matching flag is true.
     */
    private PointModel sPinSelected;
    private PointModel sPinConnected;
    private PointModel sPinUnSelected;

    // Resources bitmaps
    private Bitmap bitmapUnSelected;
    /**
     * Each is decoded once in the constructor and rescaled by the same density factor. onDraw and
     * checkSelectedWithAcion use their sizes to centre and offset markers.
     */
    private Bitmap bitmapSelected;
    private Bitmap bitmapDefault;
    private Bitmap bitmapConnected;
    private Bitmap bitmapConnectedBig;

    private OnClickSelectedMakerListener onClickSelectedMakerListener;

    /**
     * Loads and scales all five marker bitmaps, so they exist before the first draw or touch.
     */
    public PinView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        initialise();
        initialiseSelectedMarker();
        initialiseUnSelectedMarker();
        initialiseConnectedMarker();
        initialiseConnectedBigMarker();
    }

    public PinView(Context context) {
        this(context, null);
        this.context = context;
        initialise();
        initialiseSelectedMarker();
        initialiseUnSelectedMarker();
        initialiseConnectedMarker();
        initialiseConnectedBigMarker();
    }
    public void setOnClickSelectedMakerListener(OnClickSelectedMakerListener onClickSelectedMakerListener){
        this.onClickSelectedMakerListener = onClickSelectedMakerListener;
    }
    /**
     * The view keeps this reference rather than a copy, so the list is read again on every draw
     * and touch.
     */
    public void setPin(List<PointModel> pointFAllList) {
        this.pointFAllList = pointFAllList;
        invalidate();
    }
    /**
     * True while a selected marker is shown. It also switches every ordinary pin to the unselected
     * bitmap.
     */
    boolean makerSelected = false;
    boolean makerConnected = false;

    /**
     * View coordinates of the last pointer down. They serve both as the tap origin and as the
     * point searched for a nearby pin, and are reset to 0 after a lift that selects nothing and by
     * the remove methods.
     */
    float selectedDownX = 0;
    float selectedDownY = 0;

    /**
     * Down stores the touch point. A lift with a non-empty pin list counts as a tap when it lands
     * within 5 pixels of that point on both axes: down at (100,200) and up at (104,197) is a tap,
     * while up at (110,200) is not. The list check guards checkSelectedWithAcion, which iterates
     * the list directly.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                selectedDownX = event.getX();
                selectedDownY = event.getY();
                LogUtil.logInfo("marker","selectedDownX-"+selectedDownX);
                LogUtil.logInfo("marker","selectedDownY-"+selectedDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                if(pointFAllList != null && pointFAllList.size() > 0){
                    LogUtil.logInfo("marker","selectedDownX-"+event.getX());
                    LogUtil.logInfo("marker","selectedDownY-"+event.getY());
                    LogUtil.logInfo("marker","selectedDownY-------------------");
                    // Treat it as a tap only if the pointer moved at most 5px since going down
                    if(event.getX() >= selectedDownX-5 && event.getX()<=selectedDownX+5 && event.getY() >= selectedDownY-5 && event.getY()<=selectedDownY+5){
                        // A hit consumes the event and skips super, so the image view does not see
                        // this lift. The listener gets the pin with isNewConnect false.
                        if(checkSelectedWithAcion(selectedDownX, selectedDownY)){
                            if(onClickSelectedMakerListener!=null){
                                onClickSelectedMakerListener.onClickSelectedMaker(sPinSelected,false);
                            }
                            return true;
                        }else{
                            // A tap on empty space clears the selection, and control then falls
                            // through to the unselect callback below.
                            makerSelected = false;
                            invalidate();
                        }
                    }
                    // Reached both for a missed tap and for any lift that moved beyond the tap
                    // box, such as the end of a pan. The listener hears an unselect in both cases,
                    // but a drag leaves makerSelected unchanged.
                    if(onClickSelectedMakerListener!=null){
                        onClickSelectedMakerListener.onClickUnkSelectedMaker();
                    }
                    selectedDownX = 0;
                    selectedDownY = 0;
                    // Lifts that are not hits still go to super, so panning and zooming finish
                    // normally.
                    return super.onTouchEvent(event);
                }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Paints after the base image so markers sit on top, in three layers: every pin, then the
     * connected marker, then the selected marker, with later layers covering earlier ones. Each
     * bitmap is centred horizontally on its pin's view point, and its centre is raised 20 pixels
     * above that point. For example, a 40x60 bitmap at view point (300,400) gets its top-left
     * corner at (280,350).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Markers are placed only once the image is ready to map source coordinates to the view.
        if (!isReady()) {
            return;
        }
        paint.setAntiAlias(true);
        if (bitmapDefault != null && pointFAllList!=null) {
            for (PointModel sPin : pointFAllList) {
                Bitmap bMap = makerSelected ? bitmapUnSelected : bitmapDefault;
                sourceToViewCoord(sPin, pointFDefault);
                // getWidth()/2 is integer division, so an odd width of 41 gives an offset of 20.
                canvas.drawBitmap(bMap, pointFDefault.x - bMap.getWidth() / 2, pointFDefault.y - bMap.getHeight() / 2-20, paint);
            }
        }
        if(makerConnected){
            //vẽ điểm trung tâm
            Bitmap bMap = bitmapConnected;
            if(sPinConnected!=null) {
                // Recomputed from the source pin on every draw, so the x and y stored by
                // checkConnectedMaker are replaced by the pin's current view position before use.
                sourceToViewCoord(sPinConnected, pointFConnected);

                float vX = pointFConnected.x - bMap.getWidth() / 2;
                float vY = pointFConnected.y - bMap.getHeight() / 2-20;
                canvas.drawBitmap(bMap, vX, vY, paint);

            }
        }
        if(makerSelected){
            if(sPinSelected!=null){
                Bitmap bMap = bitmapSelected;
                //vẽ ngoại điểm
                sourceToViewCoord(sPinSelected, pointFSelected);
                // pointFSelected is likewise recomputed just above, so the offsets written by the
                // check methods do not affect placement.
                float vX = pointFSelected.x - bMap.getWidth() / 2;
                float vY = pointFSelected.y - bMap.getHeight() / 2-20;
                if(makerConnected) {
                    // When the selected pin lies within 50 view pixels of the connected one on
                    // both axes, one big connected bitmap is drawn centred on the connected point
                    // instead of the selected bitmap. This includes the case where both are the
                    // same pin, as after checkConnectedMaker.
                    if (pointFSelected.x>=pointFConnected.x-50 && pointFSelected.x<=pointFConnected.x+50
                            &&
                            pointFSelected.y>=pointFConnected.y-50&& pointFSelected.y<=pointFConnected.y+50
                    ) {
                        bMap = bitmapConnectedBig;
                        vX = pointFConnected.x - bMap.getWidth() / 2;
                        vY = pointFConnected.y - bMap.getHeight() / 2-20;
                    }
                }
                canvas.drawBitmap(bMap, vX, vY, paint);
            }
        }
    }

    /**
     * Finds the first pin whose view position lies within 50 pixels of the given view point on
     * both axes. The hit area is a 100x100 box centred on the pin point itself, not on the raised
     * bitmap: for a pin at (300,400), a touch at (340,360) hits and one at (360,400) misses. A hit
     * sets the selection and redraws but does not notify the listener; onTouchEvent does that.
     * pointFAllList must be non-null.
     */
    public boolean checkSelectedWithAcion(float actionDownX, float actionDownY){
        LogUtil.logInfo("checkSelectedWithAcion","act-"+actionDownY);
        LogUtil.logInfo("checkSelectedWithAcion","act -"+actionDownX);
        for (PointModel sPin : pointFAllList) {
            sourceToViewCoord(sPin, pointFDefault);
            float halfWidth = bitmapDefault.getWidth() / 2;
            float halfHeight = bitmapDefault.getHeight() / 2;
            float vX = pointFDefault.x - halfWidth;
            float vY = pointFDefault.y - halfHeight;
            float vY1 = pointFDefault.y - bitmapDefault.getHeight();
            LogUtil.logInfo("checkSelectedWithAcion","aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
            LogUtil.logInfo("checkSelectedWithAcion","actionDownX vY -"+vY1);
            LogUtil.logInfo("checkSelectedWithAcion","actionDownX vY -"+vY);
            LogUtil.logInfo("checkSelectedWithAcion","actionDownY vX -"+vX);

            LogUtil.logInfo("checkSelectedWithAcion","actionDownX aaaaaay-"+pointFDefault.y);
            LogUtil.logInfo("checkSelectedWithAcion","actionDownY aaaaaax-"+pointFDefault.x);

            LogUtil.logInfo("checkSelectedWithAcion","aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
            if(
                    (pointFDefault.x >= actionDownX-50 && pointFDefault.x <= actionDownX+50)
                    &&
                    (pointFDefault.y >= actionDownY-50 && pointFDefault.y <= actionDownY+50)
            ){
                sPinSelected = sPin;
                pointFSelected.y = vY;
                pointFSelected.x = vX;
                pointFSelected.id = pointFDefault.id;
                makerSelected = true;
                invalidate();
                return true;
            }
        }
        return false;
    }
    /**
     * Selects the first pin whose id matches idServer, ignoring case, then redraws and notifies
     * the listener with isNewConnect false. Returns false and leaves the current selection as it
     * was when no id matches. pointFAllList must be non-null.
     */
    public boolean checkSelectedWithXY(float x, float y,String idServer){
        for (PointModel sPin : pointFAllList) {
            sourceToViewCoord(sPin, pointFDefault);
            float halfWidth = bitmapDefault.getWidth() / 2;
            float halfHeight = bitmapDefault.getHeight() / 2;
            float vX = pointFDefault.x - halfWidth;
            float vY = pointFDefault.y - halfHeight;

            if(
                    sPin.id.equalsIgnoreCase(idServer)
            ){
                sPinSelected = sPin;
                pointFSelected.y = vY;
                pointFSelected.x = vX;
                pointFSelected.id = pointFDefault.id;
                makerSelected = true;
                invalidate();
                if(onClickSelectedMakerListener!=null){
                    onClickSelectedMakerListener.onClickSelectedMaker(sPinSelected,false);
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Makes the first pin with a matching id both connected and selected, so onDraw shows the
     * single big connected bitmap at that pin, then passes the caller's isNewConnect to the
     * listener. Does nothing, and notifies no one, when the connected bitmap or the pin list is
     * null or no id matches.
     */
    public void checkConnectedMaker(float x,float y,String idServer,boolean isNewConnect){
        if(bitmapConnected!=null){
            if(pointFAllList!=null){

                for (PointModel sPin : pointFAllList) {
                    if(sPin.id.equalsIgnoreCase(idServer)){
                        sPinConnected = sPin;
                        pointFConnected.y = y;
                        pointFConnected.x = x;
                        pointFConnected.id = idServer;
                        makerConnected = true;

                        sPinSelected = sPin;
                        pointFSelected.y = y;
                        pointFSelected.x = x;
                        pointFSelected.id = idServer;
                        makerSelected = true;
                        invalidate();
                        if(onClickSelectedMakerListener!=null){
                            onClickSelectedMakerListener.onClickSelectedMaker(sPinConnected,isNewConnect);
                        }
                        return;
                    }
                }
            }
        }
    }
    /**
     * When the new position equals the old one, this behaves like the four-argument overload.
     * Otherwise the matching pin stays selected, and a new PointModel at (x, y) carrying its id
     * becomes the connected pin, so onDraw reads x and y as source image coordinates. The big
     * bitmap then appears only if the two land within 50 view pixels of each other. The listener
     * receives the original pin.
     */
    public void checkConnectedMaker(float x,float y,float xOld,float yOld,boolean isNewConnect,String idServer){
        if(bitmapConnected!=null){
            if(pointFAllList!=null){
                // Exact float equality, so positions that differ by any fraction take the move
                // branch.
                if(x == xOld && y == yOld){
                    if(bitmapConnected!=null){
                        if(pointFAllList!=null){
                            for (PointModel sPin : pointFAllList) {
                                if(sPin.id.equalsIgnoreCase(idServer)){
                                    sPinConnected = sPin;
                                    pointFConnected.y = yOld;
                                    pointFConnected.x = x;
                                    pointFConnected.id = idServer;
                                    makerConnected = true;
                                    sPinSelected = sPin;
                                    pointFSelected.y = yOld;
                                    pointFSelected.x = x;
                                    pointFSelected.id = idServer;
                                    makerSelected = true;
                                    invalidate();
                                    if(onClickSelectedMakerListener!=null){
                                        onClickSelectedMakerListener.onClickSelectedMaker(sPinConnected,isNewConnect);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    return;
                }
                for (PointModel sPin : pointFAllList) {
                    if(sPin.id.equalsIgnoreCase(idServer)){
                        sPinSelected = sPin;
                        pointFSelected.y = yOld;
                        pointFSelected.x = xOld;
                        pointFSelected.id = idServer;
                        makerSelected = true;

                        // A fresh point rather than the pin itself, so moving the connected marker
                        // leaves the pin list unchanged.
                        PointModel pointModel = new PointModel(x,y,sPin.getId());
                        sPinConnected = pointModel;
                        pointFConnected.y = y;
                        pointFConnected.x = x;
                        pointFConnected.id = idServer;
                        makerConnected = true;

                        invalidate();
                        if(onClickSelectedMakerListener!=null){
                            onClickSelectedMakerListener.onClickSelectedMaker(sPinSelected,isNewConnect);
                        }
                        return;
                    }
                }
            }
        }
    }
    /**
     * Hides the connected marker by clearing its flag and resets the tap origin. sPinConnected is
     * left as it is.
     */
    public void removeAllConnected(){
        selectedDownX = 0;
        selectedDownY = 0;
        makerConnected = false;
        invalidate();
    }
    /**
     * Hides the selected marker and returns ordinary pins to the default bitmap. The listener is
     * not notified.
     */
    public void removeAllSelected(){
        selectedDownX = 0;
        selectedDownY = 0;
        makerSelected = false;
        invalidate();
    }

    /**
     * Scales the default marker by densityDpi divided by the pixel size of the _200sdp dimension.
     * For example, densityDpi 480 and a 600-pixel dimension give 0.8, turning a 100x150 bitmap
     * into 80x120. The int casts truncate, and a result of 0 makes createScaledBitmap throw. The
     * other initialise methods apply the same factor to their own drawables.
     */
    private void initialise() {
        float density = getResources().getDisplayMetrics().densityDpi;
        bitmapDefault = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_location_red);
        float w = density / getResources().getDimensionPixelSize(R.dimen._200sdp) * bitmapDefault.getWidth();
        float h = density / getResources().getDimensionPixelSize(R.dimen._200sdp) * bitmapDefault.getHeight();
        bitmapDefault = Bitmap.createScaledBitmap(bitmapDefault, (int) w, (int) h, true);
    }

    private void initialiseSelectedMarker() {
        float density = getResources().getDisplayMetrics().densityDpi;
        bitmapSelected = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_location_red_circle);
        float w = density / getResources().getDimensionPixelSize(R.dimen._200sdp) * bitmapSelected.getWidth();
        float h = density / getResources().getDimensionPixelSize(R.dimen._200sdp) * bitmapSelected.getHeight();
        bitmapSelected = Bitmap.createScaledBitmap(bitmapSelected, (int) w, (int) h, true);
    }
    private void initialiseUnSelectedMarker() {
        float density = getResources().getDisplayMetrics().densityDpi;
        bitmapUnSelected = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_location_gray);
        float w = density / getResources().getDimensionPixelSize(R.dimen._200sdp) * bitmapUnSelected.getWidth();
        float h = density / getResources().getDimensionPixelSize(R.dimen._200sdp) * bitmapUnSelected.getHeight();
        bitmapUnSelected = Bitmap.createScaledBitmap(bitmapUnSelected, (int) w, (int) h, true);
    }
    private void initialiseConnectedMarker() {
        float density = getResources().getDisplayMetrics().densityDpi;
        bitmapConnected = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_location_green);
        float w = density / getResources().getDimensionPixelSize(R.dimen._200sdp) * bitmapConnected.getWidth();
        float h = density / getResources().getDimensionPixelSize(R.dimen._200sdp) * bitmapConnected.getHeight();
        bitmapConnected = Bitmap.createScaledBitmap(bitmapConnected, (int) w, (int) h, true);
    }
    private void initialiseConnectedBigMarker() {
        float density = getResources().getDisplayMetrics().densityDpi;
        bitmapConnectedBig = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_location_green_circle);
        float w = density / getResources().getDimensionPixelSize(R.dimen._200sdp) * bitmapConnectedBig.getWidth();
        float h = density / getResources().getDimensionPixelSize(R.dimen._200sdp) * bitmapConnectedBig.getHeight();
        bitmapConnectedBig = Bitmap.createScaledBitmap(bitmapConnectedBig, (int) w, (int) h, true);
    }
    /**
     * onClickSelectedMaker gets the pin behind a selection, with isNewConnect false for taps and
     * id lookups and the caller's value from checkConnectedMaker. onClickUnkSelectedMaker fires on
     * lifts over a non-empty pin list that select nothing.
     */
    public interface OnClickSelectedMakerListener {
        void onClickSelectedMaker(PointModel pointModel,boolean isNewConnect);
        void onClickUnkSelectedMaker();
    }
}
