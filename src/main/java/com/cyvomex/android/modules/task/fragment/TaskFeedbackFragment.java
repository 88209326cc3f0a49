/*
 * Shows a feedback form with four star ratings and a text box, checks the input, and sends it to
 * the server through BaseManager. Each rating bar's listener writes its latest value into one of
 * four int fields, which stay 0 until the user taps a star. When the submit button is pressed,
 * checking reads those fields and the text. BaseManager answers through onSuccessFeedback or
 * onErrorResponse, and both hide the progress shown before the request. The isFeedback argument
 * from newInstance decides whether success closes the whole task or only returns to the previous
 * fragment.
 */
package com.cyvomex.android.modules.task.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.task.request.TaskfeedbackRequest;
import com.cyvomex.android.modules.task.response.TaskfeedbackResponse;
import com.cyvomex.android.modules.task.view.TaskfeedbackView;
import com.cyvomex.android.widget.RatingBarView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

public class TaskFeedbackFragment extends AppBaseFragment implements TaskfeedbackView {

    @BindView(R.id.edit_text_feedback)
    AppCompatEditText editTextFeedback;
    @BindView(R.id.text_view_error_feedback)
    RegularFontTextView textViewErrorFeedback;
    @BindView(R.id.button_feedback)
    AppCompatButton buttonFeedback;
    @BindView(R.id.rating_bar_overall)
    RatingBarView ratingBarOverall;
    @BindView(R.id.rating_bar_speed)
    RatingBarView ratingBarSpeed;
    @BindView(R.id.rating_bar_service)
    RatingBarView ratingBarService;
    @BindView(R.id.rating_bar_design)
    RatingBarView ratingBarDesign;

    /**
     * Read from the arguments in onGetBundleData. When true, a successful submit finishes every
     * activity in the task via finishAffinity.
     */
    private boolean isFeedback;
    /**
     * Latest rating from each bar. 0 means not yet rated, and checking rejects it.
     */
    int overAll = 0;
    int speed=0;
    int service=0;
    int ui=0;

    /**
     * Stores the flag under ARG_TASK_FEEDBACK in the arguments, so it survives re-creation and is
     * read back in onGetBundleData.
     */
    public static TaskFeedbackFragment newInstance(boolean isFeedback){
        TaskFeedbackFragment taskFeedbackFragment =new TaskFeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_TASK_FEEDBACK", isFeedback);
        taskFeedbackFragment.setArguments(bundle);
        return taskFeedbackFragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_taskfeedback);
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        // getBoolean returns false when the key is absent, so a fragment created without
        // newInstance takes the back-navigation path on success.
        isFeedback = bundle.getBoolean("ARG_TASK_FEEDBACK");
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Built with this fragment as the view, so request results come back to the
        // TaskfeedbackView callbacks below.
        baseManager = new BaseManager<>(getContext(), this);
        // Each bar is made tappable and given the same bind object. The listener ignores that
        // object and only keeps the rating.
        ratingBarOverall.setmClickable(true);
        ratingBarOverall.setBindObject(1);
        ratingBarOverall.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int rating) {
                overAll = rating;
            }
        });
        ratingBarSpeed.setmClickable(true);
        ratingBarSpeed.setBindObject(1);
        ratingBarSpeed.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int rating) {
                speed = rating;
            }
        });

        ratingBarService.setmClickable(true);
        ratingBarService.setBindObject(1);
        ratingBarService.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int rating) {
                service = rating;
            }
        });

        ratingBarDesign.setmClickable(true);
        ratingBarDesign.setBindObject(1);
        ratingBarDesign.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int rating) {
                ui = rating;
            }
        });
    }


    @OnClick({R.id.image_view_close, R.id.button_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                onBackPressed();
                break;
            case R.id.button_feedback:
                checking();
                break;
        }
    }


    @Override
    public void onSuccessFeedback(TaskfeedbackResponse taskfeedbackResponse) {
        hideProgress();
        // Records through the manager that feedback was sent before leaving the screen.
        baseManager.setIsfeedback(true);
        if (isFeedback) {
            getActivity().finishAffinity();
        } else {
            backToPreviousFragment();
        }
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();
        // Only the error message is shown. The entered text and ratings stay, so the user can
        // submit again.
        showOneButtonsDialog(retrofitError.getMessage());
    }


    private void checking() {

        String feedBack = editTextFeedback.getText().toString();
        // The || chain stops at the first failure, so at most one problem is reported. With
        // overAll 4 and a 15-character text, isEmptyContent turns the hint red and returns true,
        // and speed, service and ui are never checked. A zero score shows a dialog, while short
        // text only recolours the hint.
        if (isEmptyScore(overAll) || isEmptyContent(feedBack) || this.isEmptyScore(speed) || this.isEmptyScore(service) || this.isEmptyScore(ui)) {
            return ;
        } else {
            hideKeyboard();
            showProgress();
            // Ratings go out as decimal strings, so a rating of 4 becomes "4". The design bar's
            // value is sent as ui.
            baseManager.taskFeedback(new TaskfeedbackRequest.Builder().context(getContext())
                    .token(baseManager.getLoginToken())
                    .feedback(feedBack)
                    .ui(ui+"")
                    .overall(overAll+"")
                    .service(service+"")
                    .speed(speed+"")
                    .build());
        }
    }

    /**
     * Empty text, or text shorter than 20 characters, counts as missing. The error hint is
     * recoloured red rather than shown or hidden, and it is set back to gray once the text passes.
     */
    private boolean isEmptyContent(String text) {
        if (ValidUtil.isEmpty(text) || text.length() < 20) {
            textViewErrorFeedback.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_A400));
            return true;
        }
        textViewErrorFeedback.setTextColor(ContextCompat.getColor(getContext(), R.color.color_app_gray_light));
        return false;
    }

    /**
     * Shows a dialog for an unrated bar. Because checking short-circuits, only the first zero
     * score in its order is reported.
     */
    private boolean isEmptyScore(int score) {
        if (score == 0) {
            showOneButtonsDialog(getContext().getString(R.string._t_task_feedback_score_error));
            return true;
        }
        return false;
    }


}
