/*
 * Blinking ImageView: a single Runnable posted every 300 ms flips the image alpha between 0 and
 * 255 while bAnimando is true, so a full off-on cycle takes 600 ms.
 */
package br.com.talverel.VwTotLib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Imagem que pisca (some e volta a cada meio periodo) enquanto a animacao estiver ligada.
 */
public class ImgBitmapPiscante extends ImageView {
    private static final int DELAY = 300;
    private String  strNome = "";
    private boolean bAnimando;
    private boolean bApagada;

    private final Runnable pisca = new Runnable() {
        @Override
        public void run() {
            // A run already queued when the flag was cleared does nothing and does not repost.
            if (!bAnimando) return;
            bApagada = !bApagada;
            setImageAlpha(bApagada ? 0 : 255);
            postDelayed(this, DELAY);
        }
    };

    public ImgBitmapPiscante(Context context) { super(context); }
    public ImgBitmapPiscante(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setName(String s) { strNome = s; }
    public String getName() { return strNome; }

    public void startAnimation() {
        // Repeated starts are ignored, so only one chain of the Runnable is posted at a time.
        if (bAnimando) return;
        bAnimando = true;
        postDelayed(pisca, DELAY);
    }

    public void stopAnimation() {
        bAnimando = false;
        removeCallbacks(pisca);
        // Stopping leaves the image fully opaque whatever phase the blink was in.
        bApagada = false;
        setImageAlpha(255);
    }

    public boolean isAnimando() { return bAnimando; }
}
