/*
 * Builds a reusable promotion dialog and fills it from a JSON array whose first object gives a
 * package, image, title, description and related package groups. Its buttons open an app page
 * through the helper. The dialog itself is created only inside init, so init must run before show
 * or finish. show displays the current dialog and, when online, fetches fresh JSON for this app's
 * package in the background; on HTTP 200 it calls init again to refill the same dialog. A shared
 * finish flag, set by Cancel and cleared by show, decides whether dismissing the dialog also
 * closes the activity.
 */
package com.welvotor.dictionarylibrary;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.rey.material.app.Dialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromoteApp {
    TrungstormsixHelper helper;
    Activity activity;
    /**
     * True only after Cancel is pressed; the dismiss listener then finishes the activity.
     */
    boolean finish=false;
    public static final String BASE_HOST = "http://promo.example";
    public PromoteApp(Activity activity)
    {
        this.activity = activity;
        helper = new TrungstormsixHelper(activity);
    }
    Dialog dialog;
    String promote;
    String app1_package;
    /**
     * The dialog is built on the first call only; every call refills its content and rebinds the
     * buttons.
     */
    private void _initCustomeDialog() {
        // Default target for the install button, kept when no promotion data is parsed.
        app1_package = "com.welvotor.ieltsvocabularies";
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.applyStyle(R.style.CustomeDialog)
                    .title("Learn More")
                    .contentView(R.layout.promote)
                    .outAnimation(R.anim.rotate_out)
                    .cancelable(true);
        }
        // Length above 2 skips an empty array: "[]" has length 2 and is ignored.
        if (promote!=null && promote.length()>2) {
            try {
                JSONArray arr = new JSONArray(promote);
                // Only the first promoted entry is used, and its package replaces the default
                // before the install listener is bound below.
                JSONObject obj = arr.getJSONObject(0);
                app1_package = obj.getString("package");
                String image = obj.getString("image");
                String title = obj.getString("title");
                String description = obj.getString("description");
                JSONArray app1_relatives = obj.getJSONArray("groups");
                TextView t = (TextView) dialog.findViewById(R.id.appTitle);
                TextView t1 = (TextView) dialog.findViewById(R.id.appDescription);
                ImageView iv = (ImageView) dialog.findViewById(R.id.promoteImage);
                t1.setText(Html.fromHtml(description));
                t.setText(title);
                // The image value is appended to BASE_HOST unchanged to form the download URL; the
                // launcher icon shows until it loads.
                Ion.with(activity)
                        .load(PromoteApp.BASE_HOST + image)
                        .withBitmap()
                        .placeholder(R.drawable.ic_launcher)
                        .intoImageView(iv);
                dialog.findViewById(R.id.promote).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // prefer an already installed app of the same group
                        String package_name = app1_package;
                        // The loop keeps the last installed group member: with groups ["a","b"]
                        // both installed it opens "b", and with none installed it opens the
                        // promoted package.
                        for (int i = 0; i < app1_relatives.length(); i++)
                        {
                            try {
                                if (helper.isAppInstalled(app1_relatives.getString(i)))
                                {
                                    package_name = app1_relatives.getString(i);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        helper.gotoApp(package_name);
                    }
                });
            } catch (Exception ex) {
            }
        }

        // Any parse or view failure above is swallowed, so these buttons are still wired even when
        // the content could not be filled.
        dialog.findViewById(R.id.install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // app1_package is read at click time, so a later init with new data changes where
                // this button leads.
                new TrungstormsixHelper(activity).gotoApp(app1_package);
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish=true;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only Cancel sets the flag, so other dismissals such as a back press on this
                // cancelable dialog leave the activity open.
                if (finish) activity.finish();
            }
        });
    }
    public void finish()
    {

        // Dismisses without setting the flag, so the activity stays open unless Cancel had already
        // set it.
        dialog.dismiss();
    }
    public void init(String promote)
    {
        this.promote = promote;
        _initCustomeDialog();
    }
    public void show()
    {
        // Resets the flag so a Cancel from an earlier showing does not close the activity.
        finish = false;
        dialog.show();
        // The dialog is already visible with its current content; the network result, if any,
        // refills it afterwards.
        if (helper.isInternetConnected()) {
            Ion.with(activity)
                    .load(BASE_HOST + "/promote/v1?package=" + activity.getPackageName())
                    .asString()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<String>>() {
                        @Override
                        public void onCompleted(Exception e, Response<String> result) {
                            // result is null when the request fails, and non-200 replies are
                            // ignored, leaving the dialog's previous content.
                            if (result != null) {
                                if (result.getHeaders().code() == 200) {
                                    init(result.getResult());
                                }
                            }
                        }
                    });

        }
    }
}
