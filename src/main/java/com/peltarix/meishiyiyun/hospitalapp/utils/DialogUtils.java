/*
 * Builds a loading dialog from the aleartdialog_item layout with the MyDialogStyle theme. It
 * returns the dialog unshown, so the caller must call show().
 */
package com.peltarix.meishiyiyun.hospitalapp.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.peltarix.meishiyiyun.hospitalapp.R;

public class DialogUtils {

    public static AlertDialog getProgressLoadingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogStyle);
        // Inflating with a null parent drops the layout root's own layout_ attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.aleartdialog_item,null);
        AlertDialog alertDialog = builder.setView(view).create();

        return alertDialog;
    }

}
