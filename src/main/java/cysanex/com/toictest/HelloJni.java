/*
 * Sets up an about screen with the action bar hidden and an email image that opens a mail chooser.
 * It decrypts a fixed string with MCrypt into a TextView built in code. It also encrypts the
 * string "1" and logs the result. It then creates and opens a database helper, reads records with
 * the argument 436, closes the helper, and decrypts the title of the first record. The database
 * steps depend on order: create, then open, then read, then close.
 */
package cysanex.com.toictest;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class HelloJni  extends Activity {
    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in onSaveInstanceState(Bundle). <b>Note: Otherwise it is null.</b>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        // getActionBar can return null when the theme has no action bar, so any exception is
        // swallowed and the screen carries on.
        try {
            this.getActionBar().hide();
        } catch (Exception ignored) {
        }

        TextView et = (TextView) findViewById(R.id.text_about);
        ImageView imgEmail = (ImageView) findViewById(R.id.email);
        imgEmail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A plain-text ACTION_SEND sent through createChooser asks the user to pick a mail
                // app each time.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "From English Listener.Listen English Full Audio");
                i.putExtra(Intent.EXTRA_TEXT, "Send your idea :  ");
                startActivity(Intent.createChooser(i, "Send mail..."));
            }

        });

        TextView tv = new TextView(this);
        // Stays empty, and becomes the TextView's text, if decryption throws.
        String encrypted_string = "" ;
        MCrypt obj_mcrypt=new MCrypt();
        // The decrypted bytes are turned into a String with the platform default charset.
        try {
            // Xu li chuoi encrypt ve dang String
            encrypted_string = new String(obj_mcrypt.decrypt("fd0734499e40eb593ebe22fc2c99c15090ffb427450f08284cd8ffd25dadeb30f46edfe907331fa88f2010b355084b15e467d9c32b6693c34c401622b06bd7db27edc08e9e93b530e75173510dba56609c7d2380ac6ab85ba0d2309d1e967d09c3d6b73482655f36d18c8d79741782db1d239eacac7239c160f555cb97787169db0af47cf9c31ede497fc137809de766a09ad68d911f43c097fd7a104134825fedd62de50e152029cd5a35528f83ab7fa14757a8a3f86dfd33db3128ecc5ae1f"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv.setText( encrypted_string );


        String chuoi="1";

        // ma hoa tu id ve dang chuoi
        byte[] enCodeFormat=null;

        try {
            // Ma hoa chuoi ra byte
            enCodeFormat = obj_mcrypt.encrypt(chuoi );

            // The encrypted bytes are read as default-charset text, so unmappable bytes may not
            // survive the conversion.
            chuoi = new String(enCodeFormat);


            System.out.print(chuoi.toString());

            // The same value goes to standard output and to logcat under the tag "test".
            Log.d("test", chuoi.toString());


        } catch (Exception e) {
            e.printStackTrace();
        }



        DatabaseHandler_Speaking_Basic_MaHoa ngheNoi= new DatabaseHandler_Speaking_Basic_MaHoa(this);


        try {
            // Must run before openDataBase. A copy failure becomes an Error, which ends the
            // activity.
            ngheNoi.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {
            ngheNoi.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }


        // Starts empty so the variable is set even if the lookup throws. The get(0) below needs at
        // least one record.
        ArrayList<Speaking_Basic> CauDaoBadLuckMang= new ArrayList<Speaking_Basic>();

        try {
            CauDaoBadLuckMang =ngheNoi.get_speaking_basic(436);


        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closed right after reading, because the decryption below uses only the list already in
        // memory.
        ngheNoi.close();

        String content_show= CauDaoBadLuckMang.get(0).getTitle();
        String decrypt_string = null ;
        try {
            decrypt_string = new String(obj_mcrypt.decrypt( content_show));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
