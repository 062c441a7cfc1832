/*
 * Shows a modal for rating one game. The constructor only stores the game and the listener.
 * onCreate sets the layout, then init finds the views, and loader fills the title and logo and
 * wires both buttons. Submit hands the rating bar's value to the listener and then dismisses,
 * while cancel only dismisses, so the listener hears nothing in that case.
 */
package com.valmerio.headsoccer.rating_dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.valmerio.headsoccer.R;
import com.valmerio.headsoccer.game_list.model;

public class RatingDialog extends Dialog {
    private Button cancel, submit;
    private TextView title;
    private ImageView logo;
    private RatingBar ratingBar;
    private model game;
    private RatingDialogListener listener;

    public RatingDialog(@NonNull Context context, model model, RatingDialogListener listener) {
        super(context);
        this.game = model;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        // init has to run before loader, which reads the view fields that init assigns.
        init();
        loader();
    }

    private void init() {
        title = findViewById(R.id.dialog_rating_title);
        logo = findViewById(R.id.dialog_rating_logo);
        cancel = findViewById(R.id.dialog_rating_close_button);
        submit = findViewById(R.id.dialog_rating_rate_game);
        ratingBar = findViewById(R.id.dialog_rating_ratingbar);
    }

    private void loader(){
        title.setText(game.getGameName());
        // Glide shows the launcher icon until the game's image arrives, then crops the image to
        // fill the logo view.
        Glide.with(getContext()).load(game.getGameImage()).placeholder(R.mipmap.ic_launcher).centerCrop().into(logo);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating bar's float is boxed to Float for the listener, which runs before
                // dismiss.
                listener.callback(ratingBar.getRating());
                dismiss();
            }
        });
    }

}
