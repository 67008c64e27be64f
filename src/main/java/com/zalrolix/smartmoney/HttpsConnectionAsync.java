package com.zalrolix.smartmoney;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the params to the URL given to execute() while showing a blocking progress dialog. It then
 * calls the listener on the UI thread with the parsed reply.
 */
public class HttpsConnectionAsync extends AsyncTask<String, String, String>
{
    private Context context;
    private HttpPostParams params;
    private ProgressDialog progressDialog;
    private IOnWorkDoneListener onWorkDoneListener;

    public HttpsConnectionAsync(Context context, HttpPostParams postParams) {
        this.context = context;
        this.params = postParams;
    }

    public void setOnWorkDoneListener(IOnWorkDoneListener listener) {
        this.onWorkDoneListener = listener;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        // The context must be an Activity. The dialog needs a window, and the error paths below
        // cast to Activity.
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setMessage(context.getString(R.string.warning_process));
        this.progressDialog.setCancelable(false);

        this.progressDialog.show();
    }

    @Override
    protected void onPostExecute(String result)
    {
        JSONObject json_data;
        String title = context.getResources().getString(R.string.connection);

        // A screen destroyed while the request ran, as on rotation, has no window left for the
        // dialogs below, and its listener no views left to fill.
        if (((Activity) context).isDestroyed())
            return;

        if (progressDialog.isShowing())
            progressDialog.dismiss();

        // doInBackground returns null when the request throws. That case reports the access
        // error; a reply that is not the expected JSON reports the converter error.
        if (result != null)
        {
            try
            {
                json_data = new JSONObject(result);

                // "err" equal to 0 means success, and "data" must then be an object. A missing key
                // throws and takes the converter-error path.
                if (json_data.getInt("err") == 0)
                {
                    JSONObject data;

                    data = json_data.getJSONObject("data");

                    // A listener must be set before execute(). Every path below calls it exactly
                    // once, with true only here.
                    onWorkDoneListener.onWorkDone(true, data);
                } else {
                    String message = json_data.getString("message");
                    SmHelp.showAlertDialog((Activity) context, title, message);

                    onWorkDoneListener.onWorkDone(false, null);
                }
            }
            catch (JSONException error)
            {
                String message = context.getResources().getString(R.string.data_converter_error);
                SmHelp.showAlertDialog((Activity) context, title, message);

                onWorkDoneListener.onWorkDone(false, null);
            }
        } else {
            String message = context.getResources().getString(R.string.data_access_error);
            SmHelp.showAlertDialog((Activity) context, title, message);

            onWorkDoneListener.onWorkDone(false, null);
        }
    }

    @Override
    protected String doInBackground(String... url)
    {
        String response = null;

        SMConnection conn	= new SMConnection();
        try
        {
            response = conn.callHttpPost(url[0], params);
        }
        catch (Exception error) {
            error.printStackTrace();
        }

        return response;
    }
}
