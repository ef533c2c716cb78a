/*
 * Builds the app's Android message dialogs, questions, text prompts, toasts and a self-dismissing
 * notice. Each dialog is shown at once and reports back only through the listener passed in. The
 * coloured-title dialogs all go through builder, which puts a black title on a strip of the given
 * colour. The forms without a Context forward to the overloads that take one, passing the Context
 * stored by the last Init. Init must therefore run before any of those forms, and that stored
 * Context is shared by every caller.
 */
package br.com.talverel.libdialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Dialogos e toasts do app. As formas sem Context usam o da ultima chamada de Init.
 */
public class Dlgs
{
    /**
     * A static reference, so the Context given to Init stays reachable until the next Init
     * replaces it.
     */
    private static Context mContext;

    /**
     * Replaces the stored Context, so calling it again from another screen redirects every later
     * Context-less call there.
     */
    public static void Init(Context context)
    {
        mContext = context;
    }

    // ------------------------------------------------------------------ mensagens com OK
    public static void ShowErro(String strMsg) { ShowErro(mContext, strMsg, null); }

    public static void ShowErro(String strMsg, OnOkDialogListener listener) { ShowErro(mContext, strMsg, listener); }

    /**
     * The listener may be null here, because ShowMessageTituloCor checks it before calling onOk.
     */
    public static void ShowErro(Context context, String strMsg, OnOkDialogListener listener)
    {
        ShowMessageTituloCor(context, "Erro", strMsg, Color.RED, listener);
    }

    /**
     * Same dialog as ShowAvisoVerde except for the yellow title strip.
     */
    public static void ShowAviso(Context context, String strMsg, OnOkDialogListener listener)
    {
        ShowMessageTituloCor(context, "Aviso", strMsg, Color.YELLOW, listener);
    }

    public static void ShowAvisoVerde(Context context, String strMsg, OnOkDialogListener listener)
    {
        ShowMessageTituloCor(context, "Aviso", strMsg, Color.GREEN, listener);
    }

    /**
     * Uses the stored Context and no listener, so the caller gets no call when OK is pressed.
     */
    public static void ShowAzul(String strMsg)
    {
        ShowMessageTituloCor(mContext, "Informação", strMsg, Color.CYAN, null);
    }

    public static void ShowMessage(String strMsg) { ShowMessage(mContext, strMsg, null); }

    public static void ShowMessage(Context context, String strMsg, OnOkDialogListener listener)
    {
        ShowMessageTituloCor(context, "Mensagem", strMsg, Color.LTGRAY, listener);
    }

    /** Mensagem com o titulo sobre a cor iCor; OK chama listener.onOk (listener pode ser null). */
    public static void ShowMessageTituloCor(Context context, String strTitulo, String strMsg, int iCor, final OnOkDialogListener listener)
    {
        // setCancelable(false) keeps back and outside touches from closing the dialog, so OK is
        // its only exit and onOk runs only from that button.
        builder(context, strTitulo, iCor)
                .setMessage(strMsg)
                .setCancelable(false)
                .setPositiveButton("OK", (d, w) -> { if (listener != null) listener.onOk(); })
                .show();
    }

    // ------------------------------------------------------------------ perguntas
    /** Pergunta com dois botoes; voltar ou tocar fora contam como cancelar. */
    public static void DlgSimNaoColor(Context context, String strTitulo, String strMsg, String strOk, String strCancel,
                                      int iCor, final OnOkCancelDialogListener listener)
    {
        // Unlike ShowMessageTituloCor, the listener is called with no null check, so it must be
        // non-null.
        builder(context, strTitulo, iCor)
                .setMessage(strMsg)
                .setPositiveButton(strOk, (d, w) -> listener.onOk())
                .setNegativeButton(strCancel, (d, w) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
    }

    /**
     * Dica com imagem opcional (bitmap de lado iTamImg) e a caixa "Não mostrar novamente", que
     * comeca marcada se bNaoMostrarMarcado; strCancel vazio deixa so o botao OK.
     */
    public static void DlgNaoMostrar(Context context, String strTitulo, String strMsg, String strOk, String strCancel,
                                     boolean bNaoMostrarMarcado, Bitmap bitmap, int iTamImg, int iCor,
                                     final OnOkCancelBoolResultDialogListener listener)
    {
        // Vertical body holding the optional image, then the message, then the checkbox, padded 24
        // pixels at the sides and 16 at the top.
        LinearLayout corpo = new LinearLayout(context);
        corpo.setOrientation(LinearLayout.VERTICAL);
        corpo.setPadding(24, 16, 24, 0);
        if (bitmap != null)
        {
            ImageView img = new ImageView(context);
            img.setImageBitmap(bitmap);
            // The image is forced into an iTamImg by iTamImg square, in pixels, whatever the
            // bitmap's own size.
            corpo.addView(img, new LinearLayout.LayoutParams(iTamImg, iTamImg));
        }
        TextView txt = new TextView(context);
        txt.setText(strMsg);
        corpo.addView(txt);
        // Final so the button and cancel lambdas can read it when the dialog closes rather than
        // when it opens.
        final CheckBox chk = new CheckBox(context);
        chk.setText("Não mostrar novamente");
        chk.setChecked(bNaoMostrarMarcado);
        corpo.addView(chk);

        // Every exit reads the checkbox at the moment of closing, so a toggle made while the
        // dialog is open is what reaches the listener.
        AlertDialog.Builder b = builder(context, strTitulo, iCor)
                .setView(corpo)
                .setPositiveButton(strOk, (d, w) -> listener.onOk(chk.isChecked()))
                .setOnCancelListener(d -> listener.onCancel(chk.isChecked()));
        // With a null or empty strCancel there is no negative button, but back or an outside touch
        // still reach onCancel through the cancel listener.
        if (strCancel != null && !strCancel.isEmpty())
            b.setNegativeButton(strCancel, (d, w) -> listener.onCancel(chk.isChecked()));
        b.show();
    }

    // ------------------------------------------------------------------ entrada de texto
    public static void EditTextPrompt(Context context, String strTitulo, OnOkCancelStringDialogListener listener)
    {
        // Starts with an empty field.
        EditTextPrompt(context, strTitulo, "", listener);
    }

    public static void EditTextPrompt(Context context, String strTitulo, String strInicial, OnOkCancelStringDialogListener listener)
    {
        editor(context, strTitulo, strInicial, InputType.TYPE_CLASS_TEXT, listener);
    }

    /** Inteiro que pode ser negativo, devolvido como texto em onOk. */
    public static void EditNumInteiroComSinal(Context context, String strTitulo, String strInicial, OnOkCancelStringDialogListener listener)
    {
        // The signed flag allows a leading minus but no decimal point. The result still arrives as
        // text, so the caller must parse it, and an empty field reaches onOk as an empty string.
        editor(context, strTitulo, strInicial, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, listener);
    }

    /**
     * Uses a plain title, not the coloured strip. OK passes the field text as it stands, even when
     * empty. Cancel, back and an outside touch all call onCancel.
     */
    private static void editor(Context context, String strTitulo, String strInicial, int iInputType,
                               final OnOkCancelStringDialogListener listener)
    {
        final EditText edt = new EditText(context);
        edt.setInputType(iInputType);
        edt.setText(strInicial);
        new AlertDialog.Builder(context)
                .setTitle(strTitulo)
                .setView(edt)
                .setPositiveButton("OK", (d, w) -> listener.onOk(edt.getText().toString()))
                .setNegativeButton("Cancelar", (d, w) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .show();
    }

    // ------------------------------------------------------------------ toasts
    public static void ToastShort(String strMsg) { ToastShort(mContext, strMsg); }

    public static void ToastShort(Context context, String strMsg)
    {
        // Uses Toast.LENGTH_SHORT; ToastLong differs only in using LENGTH_LONG.
        Toast.makeText(context, strMsg, Toast.LENGTH_SHORT).show();
    }

    public static void ToastLong(String strMsg) { ToastLong(mContext, strMsg); }

    public static void ToastLong(Context context, String strMsg)
    {
        Toast.makeText(context, strMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Aviso que some sozinho depois de iTempoMs: texto iCorTexto sobre o drawable de fundo (ou
     * iCorFundo sem drawable), com borda iCorBorda. Fica com a base em iPosY da area e margens
     * laterais iMargemX; com blSuperior fica a iMargemX do alto da area. Ao sumir chama onDismissTotem.
     */
    public static void DlgTemporizado(Context context, String strMsg, Rect rectArea, int iTempoMs, boolean blSuperior,
                                      int iCorBorda, int iCorFundo, Drawable drawFundo, int iCorTexto,
                                      int iPosY, int iMargemX, final OnToastTotemListener listener)
    {
        TextView txt = new TextView(context);
        txt.setText(strMsg);
        txt.setTextColor(iCorTexto);
        txt.setGravity(Gravity.CENTER);
        txt.setPadding(16, 16, 16, 16);
        // A given drawFundo takes precedence, and iCorFundo is used only when it is null.
        txt.setBackground(drawFundo != null ? drawFundo : new ColorDrawable(iCorFundo));
        // The frame's 4-pixel padding is what shows iCorBorda as a border around the text.
        FrameLayout borda = new FrameLayout(context);
        borda.setBackgroundColor(iCorBorda);
        borda.setPadding(4, 4, 4, 4);
        borda.addView(txt);

        final Dialog dlg = new Dialog(context);
        // Android requires window features to be requested before the content view is set, so this
        // call must stay ahead of setContentView.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setContentView(borda);
        // Runs on any dismiss, whether from the timer or from back, and skips the call when no
        // listener was given.
        dlg.setOnDismissListener(d -> { if (listener != null) listener.onDismissTotem(); });
        Window w = dlg.getWindow();
        // A transparent window background leaves only the bordered frame visible.
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = (blSuperior ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
        // Top placement offsets by the area top plus iMargemX. Bottom placement uses
        // rectArea.bottom minus iPosY, clamped at zero. Example: bottom 1920 and iPosY 300 give
        // 1620, while iPosY 2000 gives 0.
        lp.y = blSuperior ? rectArea.top + iMargemX : Math.max(0, rectArea.bottom - iPosY);
        // The width leaves iMargemX on each side. Example: a 1080-wide area with iMargemX 40 gives
        // 1000. Margins wider than the area give 1 instead of zero or a negative width.
        lp.width = Math.max(1, rectArea.width() - 2 * iMargemX);
        w.setAttributes(lp);
        dlg.show();
        // Posted to the main looper after iTempoMs. The isShowing check skips a notice already
        // closed, for example by back, so it is not dismissed a second time.
        new Handler(Looper.getMainLooper()).postDelayed(() -> { if (dlg.isShowing()) dlg.dismiss(); }, iTempoMs);
    }

    // ------------------------------------------------------------------ interno
    private static AlertDialog.Builder builder(Context context, String strTitulo, int iCor)
    {
        // A custom title view with black size-20 text on an iCor background gives every coloured
        // dialog the same look. Callers chain the message, buttons and show onto the returned
        // builder.
        TextView titulo = new TextView(context);
        titulo.setText(strTitulo);
        titulo.setTextColor(Color.BLACK);
        titulo.setBackgroundColor(iCor);
        titulo.setTextSize(20);
        titulo.setPadding(24, 16, 24, 16);
        return new AlertDialog.Builder(context).setCustomTitle(titulo);
    }
}
