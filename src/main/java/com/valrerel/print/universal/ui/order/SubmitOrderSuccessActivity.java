/*
 * Shows a one-hour countdown after an order is submitted and closes the screen when it runs out.
 * Tapping view-order opens MainActivity with tag "order" and closes this screen. The timer starts
 * in onCreate after the views are bound and is cancelled in onDestroy.
 */
package com.valrerel.print.universal.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.member.base.BaseActivity;
import com.valrerel.print.universal.MainActivity;
import com.valrerel.print.universal.R;

/**
 * 提交订单成功
 */
public class SubmitOrderSuccessActivity extends BaseActivity {

    @Bind(R.id.time)
    TextView timeTe;

    private CountDownTimer timer = new CountDownTimer(3600000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, with 125000 ms left, time is 125, sec is 5 and min is 2, which shows
            // "00:2:5" because the parts are not zero-padded.
            long time = millisUntilFinished / 1000;
            long sec = time % 60;
            int min = (int) time / 60;
            timeTe.setText(String.format("%s%s%s%s", "00:", String.valueOf(min), ":",
                    String.valueOf(sec)));
        }

        @Override
        public void onFinish() {
            timeTe.setText("00:00:00");
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order_success);
        ButterKnife.bind(this);
        // Started only after binding, because onTick writes to timeTe.
        timer.start();
    }

    @OnClick(R.id.view_order)
    void viewOrder() {
        intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("tag", "order");
        startActivity(intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from updating, or calling finish on, a destroyed screen.
        timer.cancel();
    }
}
