/*
 * Converts an amount between two currencies chosen from a popup list by sending the amount and the
 * two currency codes in a remote API request, then showing the returned amount with the target
 * code. The button labels and the fromCode/toCode fields are kept in step: picking a currency or
 * tapping swap updates both and then clicks the convert button, so every change triggers a new
 * request. Each request snapshots the codes it used, and its reply is shown only if those codes
 * are still selected.
 */
package com.Belnofen.WoodenLetter.program;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.api.ApiCallback;
import com.Belnofen.WoodenLetter.util.api.ApiRequest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyConvertActivity extends BaseActivity {

    private Button fromButton, toButton;
    private View convertButton;

    /**
     * The default pair before any choice; the menu and swap handlers keep it in step with the
     * button labels.
     */
    private String fromCode = "USD", toCode = "CNY";
    private LinkedHashMap<String, String> currencyMap;
    private TextView resultView;
    /**
     * Codes in the same order as the R.array.currency names; initData pairs them by index.
     */
    private String[] currencyCodes =
            new String[]{
                    "USD",
                    "CNY",
                    "IDR",
                    "NZD",
                    "SGD",
                    "THB",
                    "SEK",
                    "JPY",
                    "CHF",
                    "RUB",
                    "PHP",
                    "HKD",
                    "MYR",
                    "EUR",
                    "INR",
                    "DKK",
                    "CAD",
                    "NOK",
                    "AED",
                    "SAR",
                    "BRL",
                    "MOP",
                    "ZAR",
                    "TRY",
                    "KRW",
                    "TWD",
                    "AUD",
                    "GBP"
            };

    @Override
    protected void initData() {
        currencyMap = new LinkedHashMap<>();
        int i = 0;
        // Names map to codes by position, so the resource array must not have more entries than
        // the 28 codes, or the index lookup throws. A duplicate name keeps the last code, and
        // LinkedHashMap keeps resource order for the menu.
        for (String s : getStringArray(R.array.currency)) {
            currencyMap.put(s, currencyCodes[i]);
            i++;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_rate);
        fromButton = findViewById(R.id.from_btn);
        toButton = findViewById(R.id.to_btn);
        EditText moneyEdit = findViewById(R.id.money_edt);
        convertButton = findViewById(R.id.convert_btn);
        resultView = findViewById(R.id.out_tvw);
        convertButton.setOnClickListener(
                v -> {
                    String s = moneyEdit.getText().toString();
                    convert(s);
                });
        ImageView swapImgV = findViewById(R.id.swap_ivw);
        swapImgV.setOnClickListener(
                v -> {
                    String b = fromButton.getText().toString();
                    fromButton.setText(toButton.getText());
                    toButton.setText(b);
                    String s = fromCode;
                    fromCode = toCode;
                    toCode = s;
                    // Clicking convert after swapping requests a fresh result for the swapped pair
                    // with the same amount.
                    convertButton.performClick();
                });
        fromButton.setOnClickListener(v -> showCurrencyMenu(v));
        toButton.setOnClickListener(v -> showCurrencyMenu(v));
    }

    /**
     * Called from onSuccess on the UI thread, where runOnUiThread runs its action at once. The
     * shown code is the current toCode, which matches the request's code.
     */
    private void showResult(JSONObject jsonObject) {
        try {
            // On a JSON error the trace is printed, the result view is cleared and an error shown.
            JSONObject result = jsonObject.getJSONObject("showapi_res_body");
            String money = result.getString("money");
            activity.runOnUiThread(
                    () -> resultView.setText(String.format("%s %s", money, toCode)));
        } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> resultView.setText(""));
            uiError(e.getMessage());
        }
    }

    private void showCurrencyMenu(final View view) {

        PopupMenu popupMenu = new PopupMenu(activity, view);
        Menu menu = popupMenu.getMenu();
        for (Map.Entry<String, String> entry : currencyMap.entrySet()) {
            menu.add(entry.getKey());
        }
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The clicked title is the display name; the map turns it into the code
                        // for whichever button opened the menu, and then convert runs again.
                        String title = (String) item.getTitle();
                        ((Button) view).setText(title);
                        if (view.equals(fromButton)) {
                            fromCode = currencyMap.get(title);
                        } else {
                            toCode = currencyMap.get(title);
                        }
                        convertButton.performClick();
                        return false;
                    }
                });
    }

    /**
     * The parameter holds the amount text and is sent as money, while the codes come from the
     * fields. The pair is also copied so that onSuccess can compare it with the pair selected when
     * the reply arrives.
     */
    private void convert(String toCode) {
        String requestFrom = fromCode, requestTo = CurrencyConvertActivity.this.toCode;
        ApiRequest request = ApiRequest.create(activity);
        request.setApiCode("105-31");
        request.setCallback(
                new ApiCallback() {
                    @Override
                    public void onFailure(String errMsg) {
                        uiError(errMsg);
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // A reply for codes changed since the request is dropped.
                        activity.runOnUiThread(() -> {
                            if (Objects.equals(requestFrom, fromCode)
                                    && Objects.equals(requestTo, CurrencyConvertActivity.this.toCode)) {
                                showResult(jsonObject);
                            }
                        });
                    }
                });
        request.addParam("fromCode", fromCode);
        request.addParam("toCode", CurrencyConvertActivity.this.toCode);
        // The amount is sent as typed, with no check that it is a number.
        request.addParam("money", toCode);
        request.send();
    }
}
