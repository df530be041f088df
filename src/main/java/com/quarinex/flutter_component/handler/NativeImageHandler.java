/*
 * Answers the Flutter method-channel action "native_image" by looking up an app image resource by
 * name and returning it as PNG bytes. handleImageMethod claims the action and starts a background
 * task on the shared thread pool. That task finds the resource id and encodes the bitmap. The
 * bytes, or null on any failure, then go to the channel result on the main thread. Any other
 * action returns false so another handler can take it.
 */
package com.quarinex.flutter_component.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.flutter.PlatformImageHandler;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public class NativeImageHandler implements PlatformImageHandler {

    private Context context;

    public NativeImageHandler(Context context) {
        this.context = context;
    }

    public static Context getContext(NativeImageHandler nativeImageHandler){
        return nativeImageHandler.context;
    }

    @Override
    public boolean handleImageMethod(String action, Map<String, String> arguments, MethodChannel.Result result) {
        if (TextUtils.equals(action, "native_image")){
            new AsyncTask<Void, Void, byte[]>(){
                @Override
                public byte[] doInBackground(Void... voids) {
                    byte[] img = null;
                    try{
                        String imageName = (String) arguments.get("imageName");
                        // getIdentifier returns 0 when no resource of that name and type exists.
                        int resId = getContext(NativeImageHandler.this).getResources().getIdentifier(imageName, "drawable", getContext(NativeImageHandler.this).getPackageName());
                        // fall back to mipmap resources when no drawable has this name
                        if (resId == 0) {
                            resId = getContext(NativeImageHandler.this).getResources().getIdentifier(imageName, "mipmap", getContext(NativeImageHandler.this).getPackageName());
                        }
                        // If both lookups failed, resId is still 0 and decoding cannot give a
                        // bitmap; that failure is caught below, so the result receives null.
                        Bitmap bitmap = BitmapFactory.decodeResource(getContext(NativeImageHandler.this).getResources(), resId);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        img = baos.toByteArray();
                        // The bytes are already copied out, so the bitmap's pixel memory can be
                        // freed; the bitmap must not be used after this.
                        bitmap.recycle();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return img;
                }

                @Override
                public void onPostExecute(byte[] bytes) {
                    super.onPostExecute(bytes);
                    // Each request gets exactly one reply, and it is null when loading failed.
                    result.success(bytes);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            // True only means the action was accepted; the result is answered later from
            // onPostExecute.
            return true;
        }
        return false;
    }
}
