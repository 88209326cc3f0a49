/*
 * Runs the task screen: it loads the user's task list and sign-in calendar from the server, shows
 * the remaining free time, and turns taps on tasks or the sign button into navigation or
 * completion requests. Requests go through a BaseManager built with this fragment as the TaskView,
 * so results return to the onSuccess and onErrorResponse callbacks. Loading is chained: getStatus
 * fills the adapter, then onSuccessStatus asks for the calendar, and a failed status request also
 * asks for it. A successful completion reloads the status and the free-time text, so the list
 * shows the new state.
 */
package com.cyvomex.android.modules.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvomex.android.R;
import com.cyvomex.android.app.AppBaseFragment;
import com.cyvomex.android.manager.BaseManager;
import com.cyvomex.android.modules.bind.fragment.SendSMSFragment;
import com.cyvomex.android.modules.password.fragment.ExchangePasswordFragment;
import com.cyvomex.android.modules.task.activity.SharePromoteActivity;
import com.cyvomex.android.modules.task.activity.TaskFeedbackActivity;
import com.cyvomex.android.modules.task.adapter.TaskListAdapter;
import com.cyvomex.android.modules.task.model.StatusModel;
import com.cyvomex.android.modules.task.request.CompleteRequest;
import com.cyvomex.android.modules.task.request.GetCalendarRequest;
import com.cyvomex.android.modules.task.request.GetStatusRequest;
import com.cyvomex.android.modules.task.response.CompleteResponse;
import com.cyvomex.android.modules.task.response.GetCalendarResponse;
import com.cyvomex.android.modules.task.response.GetStatusResponse;
import com.cyvomex.android.modules.task.signdate.OnSignedSuccess;
import com.cyvomex.android.modules.task.signdate.SignDate;
import com.cyvomex.android.modules.task.view.TaskView;
import com.cyvomex.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends AppBaseFragment
        implements TaskView, TaskListAdapter.OnClickListener {


    @BindView(R.id.recycler_task_list)
    RecyclerView recyclerTaskList;
    @BindView(R.id.signDate)
    SignDate signDate;
    @BindView(R.id.tv_sign_day)
    RegularFontTextView tvSignDay;
    @BindView(R.id.tv_sign)
    RegularFontTextView tvSign;
    @BindView(R.id.linear_layout_vip_date)
    LinearLayout linearLayoutVipDate;
    @BindView(R.id.tv_get_hour)
    RegularFontTextView tvGetHour;
    @BindView(R.id.text_view_time)
    RegularFontTextView textViewTime;
    @BindView(R.id.text_view_expire_date)
    RegularFontTextView textViewExpireDate;

    /**
     * Created in onBindData. onViewClicked and the status callbacks assume it already exists.
     */
    private TaskListAdapter taskListAdapter;

    public static TaskFragment newInstance() {
        TaskFragment taskFragment = new TaskFragment();
        return taskFragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_task);

    }

    /**
     * Refreshes only while this fragment is the current one, so a resume with another fragment in
     * front sends no requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getCurrentFragment() instanceof TaskFragment) {
            getStatus();
            reloadInfo();
        }

    }


    @Override
    public void onUpdateFragment(Bundle bundle) {
        super.onUpdateFragment(bundle);
        // Callers ask for a refresh by putting ARG_TASK_GET_STATUS as true in the bundle. An
        // absent or false value does nothing.
        boolean isStatus = bundle.getBoolean("ARG_TASK_GET_STATUS", false);
        if (isStatus) {
            getStatus();
        }
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The manager must exist before reloadInfo, at the end of this method, reads free-time
        // data from it.
        baseManager = new BaseManager<>(getContext(), this);
        taskListAdapter = new TaskListAdapter(getContext(), this);
        // A zero change duration makes item updates from setList redraw at once instead of
        // cross-fading.
        recyclerTaskList.getItemAnimator().setChangeDuration(0);
        recyclerTaskList.setFocusable(false);
        recyclerTaskList.setHasFixedSize(true);
        recyclerTaskList.setAdapter(taskListAdapter);
        // After every scroll step the adapter receives the layout manager. Posting runs this after
        // the current scroll callback returns.
        recyclerTaskList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        taskListAdapter.scrollItem(recyclerView.getLayoutManager());
                    }
                });

            }
        });
        // The callback only logs. Signing in itself is requested through the sign button.
        signDate.setOnSignedSuccess(new OnSignedSuccess() {
            @Override
            public void OnSignedSuccess() {
                Log.e("wqf", "Success");
            }
        });


        reloadInfo();
    }


    @OnClick({R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                // If the sign task is missing, or its status is neither "2" nor "1", the tap does
                // nothing. Status "2" asks the server to complete the task, and "1" only shows a
                // dialog.
                StatusModel statusModel = taskListAdapter.getSignData();
                if (!ValidUtil.isEmpty(statusModel) && statusModel.getStatus().equals("2")) {
                    getComplete(statusModel.getTaskId());
                } else if(!ValidUtil.isEmpty(statusModel) && statusModel.getStatus().equals("1")){
                    // The dialog's button only closes the dialog; no request is sent.
                    showOneButtonsDialog(getContext().getString(R.string._t_task_click_sign_complete), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissTwoButtonsDialog();
                        }
                    },false);
                }

                break;

        }
    }


    /**
     * Dispatches on the task id string, then on its status. Status "2" requests completion for ids
     * 1, 2, 8, 9, 10 and 11, while status "0" on ids 2, 8 and 11 opens the screen that performs
     * the task. Ids 9 and 10 open their screens for any status other than "2", id 12 ignores
     * status, and unknown ids are ignored.
     */
    @Override
    public void onClickItem(StatusModel task, int pos) {

        if(task.getTaskId().equals("1")){
            if(task.getStatus().equals("2")){
                getComplete(task.getTaskId());
            }
        }else if(task.getTaskId().equals("2")){
            //Verify Cellphone Number

            if(task.getStatus().equals("0")){
                switchFragment(SendSMSFragment.newInstance("bind", "task"));
            }else {
                if(task.getStatus().equals("2")){
                    getComplete(task.getTaskId());
                }
            }

        }else if(task.getTaskId().equals("8")){
            //Set Password
            if(task.getStatus().equals("0")){
                switchFragment(ExchangePasswordFragment.newInstance("","","normal","task"));
            }else {
                if(task.getStatus().equals("2")){
                    getComplete(task.getTaskId());
                }
            }

        }else if(task.getTaskId().equals("9")){
            if(task.getStatus().equals("2")){
                getComplete(task.getTaskId());
            }else {
                switchFragment(PromoteSuccessFragment.newInstance());
            }

        }else if(task.getTaskId().equals("10")){
            //Share log
            if(task.getStatus().equals("2")){
                getComplete(task.getTaskId());
            }else {
                switchToShareFragment();
            }
        }else if(task.getTaskId().equals("11")){
            if(task.getStatus().equals("0")){
                switchToTaskfeedbackFragment();
            }else {
                if(task.getStatus().equals("2")){
                    getComplete(task.getTaskId());
                }
            }
        }else if(task.getTaskId().equals("12")){
            // When IsfreeForever is true the agent detail screen opens; otherwise
            // FreeToAgentFragment opens.
            if(baseManager.IsfreeForever()){
                switchFragment(AgentDetailFragment.newInstance());
            }else {
                switchFragment(FreeToAgentFragment.newInstance());
            }
        }


    }

    /**
     * The new list replaces the adapter's contents, and the empty state is updated before the
     * calendar request starts.
     */
    @Override
    public void onSuccessStatus(GetStatusResponse getStatusResponse) {
        hideProgress();
        taskListAdapter.setList(getStatusResponse.getStatusModelList());
        chkAdapterIsEmpty();
        // getCalendar shows no progress of its own, so hideProgress above has already run and the
        // calendar loads without a spinner.
        getCalendar();
    }

    @Override

    public void onSuccessComplete(CompleteResponse completeResponse) {
        // getStatus shows progress again and its callback hides it. The calendar is also
        // refreshed, because onSuccessStatus chains to getCalendar.
        getStatus();
        reloadInfo();
    }

    @Override
    public void onSuccessCalendar(GetCalendarResponse getCalendarResponse) {
        // Keeps only the text after the last hyphen of each date. An entry with two hyphens splits
        // into three parts and only the third is kept; an entry with no hyphen is kept whole.
        List<String> stringList = new ArrayList<>();
        if(!ValidUtil.isEmpty(getCalendarResponse.getDatelList())){
            for(int i = 0; i < getCalendarResponse.getDatelList().size(); i++){
                String[] dateParts = getCalendarResponse.getDatelList().get(i).split("-");
                stringList.add(dateParts[dateParts.length-1]);
            }
        }

        // An empty list leaves the sign calendar's earlier data in place rather than clearing it.
        if(!ValidUtil.isEmpty(stringList)){
            signDate.setDataList(stringList);
        }

        // The total day count is formatted into the string resource even when the date list is
        // empty.
        tvSignDay.setText(getString(R.string._t_task_get_sign_days,getCalendarResponse.getTotalday()));

    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();
        // Compares against the status endpoint path, ignoring case, so a failed status load still
        // fetches the calendar. Failures of other requests only hide progress and show nothing.
        if(retrofitError.getUrl().equalsIgnoreCase("/mission/getstatus")){
            getCalendar();
        }
    }

    /**
     * Shows progress until onSuccessStatus or onErrorResponse hides it.
     */
    public void getStatus() {
        showProgress();
        baseManager.getStatus(new GetStatusRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build());
    }

    /**
     * Sends the task id as mission_id. Success goes to onSuccessComplete, which reloads the list.
     */
    public void getComplete(String taskId) {
        showProgress();
        baseManager.getComplete(new CompleteRequest.Builder()
                .context(getContext())
                .mission_id(taskId)
                .token(baseManager.getLoginToken())
                .build());
    }

    /**
     * Unlike the other requests this shows no progress, and onSuccessCalendar hides none.
     */
    public void getCalendar(){
        baseManager.getCalendar(new GetCalendarRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build()
        );
    }

    /**
     * Opens the share activity with NEW_TASK and CLEAR_TOP, so activities above an existing
     * instance are closed instead of a copy being stacked on top.
     */
    public void switchToShareFragment() {
        Intent intent = new Intent(getContext(), SharePromoteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void switchToTaskfeedbackFragment() {
        Intent intent = new Intent(getContext(), TaskFeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * An empty list shows the empty-state layout with the no-more-data message; otherwise that
     * layout is hidden.
     */
    private void chkAdapterIsEmpty() {
        if (taskListAdapter.isEmpty()) {
            showExceptionLayout(R.drawable.ic_empty, R.string.__t_home_mymessage_nomoredata, true);
        } else {
            hideExceptionLayout();
        }
    }

    /**
     * Free-service users see an unlimited label. Others see the remaining time built from
     * milliseconds: leftTime 5,430,000 gives 5430 seconds, hour 1 and min 30, and the leftover
     * seconds are dropped.
     */
    private void reloadInfo(){

        if(baseManager.IsfreeService()){
            textViewTime.setText(getContext().getString(R.string._t_task_free_node_time));
            textViewExpireDate.setText(getContext().getString(R.string._t_task_unlimited));
        }else {

            long leftTime = baseManager.getFreeRemainTime();
            if(leftTime>0){
                long remainTime = leftTime/1000;
                long hour = (remainTime) / 3600;
                long min = ((remainTime) % 3600) / 60;
                textViewTime.setText(getContext().getString(R.string._t_task_free_node_time));
                textViewExpireDate.setText( hour+ getContext().getString(R.string._t_task_remain_hour)+ min+getContext().getString(R.string._t_task_remain_min));
            }else {
                textViewTime.setText(getContext().getString(R.string._t_task_free_node_time));
                // Zero or negative time is shown as zero hours and zero minutes instead of
                // negative numbers.
                textViewExpireDate.setText("0"+ getContext().getString(R.string._t_task_remain_hour)+ "0"+getContext().getString(R.string._t_task_remain_min));
            }

        }

    }




}
