/*
 * Handles text submitted from a dialog for the owning BaseActivity, with kind choosing the action.
 * The text either goes into a URL opened by a VIEW intent, is passed to an ArgonBackgroundTask, or
 * becomes the parameter of a ShowApiRequest run in a coroutine.
 */
package com.Belnofen.WoodenLetter.routers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.app.dialog.OnTextSubmitListener;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback;
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonBackgroundTask;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import org.json.JSONException;

public final class ResultCallback implements OnTextSubmitListener {
   public final int kind;
   public final BaseActivity owner;

   public ResultCallback(BaseActivity owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onTextSubmit(String text) {
      switch(this.kind) {
      case 0:
         // Opens a QQ chat with the submitted number
         StringBuilder url = new StringBuilder();
         url.append("mqqwpa://im/chat?chat_type=wpa&uin=");
         url.append(text);
         try {
            // If no installed app handles the URL's scheme, startActivity throws
            // ActivityNotFoundException, which is only printed, so nothing else happens.
            this.owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url.toString())));
         } catch (ActivityNotFoundException e) {
            e.printStackTrace();
         }
         break;
      case 1:
         // The task reads its host through a router: the progress dialog and the text viewer it opens.
         (new ArgonBackgroundTask(1, new ToolRouter(this.owner))).execute(new String[]{text});
         break;
      default:
         // Empty input ends the call without building a request. Whitespace-only text is not
         // empty, so it still goes out.
         if (!text.isEmpty()) {
            ShowApiRequest request = new ShowApiRequest();
            request.setRoute("269-1");
            try {
               // If put throws, the error is printed and the code below still runs, so the request
               // is launched anyway.
               request.getParams().put("text", text);
            } catch (JSONException e) {
               e.printStackTrace();
            }
            // The response is handled by the request's DispatchCallback with mode 13.
            request.setAppItem(new DispatchCallback(13, this.owner));
            // Runs the request in a coroutine
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> request.execute(continuation));
         }
      }

   }
}
