/*
 * Draws a status indicator whose background is chosen from the current EnumTipoEstadoBlue state;
 * in blinking states it alternates with the drawFundoMorto background. InitInterno builds six
 * rounded backgrounds from one shared TRegBordaCfg, changing only the fill colour between builds.
 * setOpTipoEstado and onAttachedToWindow start a DrawThread when the state blinks and blinking is
 * not forbidden. That thread posts a toggle of bEstadoOn to the UI handler every 300 ms, and
 * onDraw picks the drawable from the state and bEstadoOn. finishDeFato clears control on a
 * non-blinking state or on detach, which ends the loop.
 */
package br.com.talverel.VwTotLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import br.com.talverel.libtotem.R;
import br.com.talverel.packUtilsTotem.PxDpUtil;
import br.com.talverel.pakLayout.RectUtil;

public class ImgStatusPiscante extends ImageView {
    Paint         paint = new Paint();
    private String mNome = "x-x";


    /**
     * Blink phase, flipped by each posted toggle; when true, the blinking states draw
     * drawFundoMorto instead of their own background.
     */
    private boolean                bEstadoOn;
    /**
     * Both start as CTE_ESTADO_PANE; setOpTipoEstado moves the old current value into the previous
     * one before storing the new one.
     */
    private EnumTipoEstadoBlue     opTipoEstado_Anterior, opTipoEstado_Atual;
    private Drawable               drawFundoMorto, drawFundoPane, drawFundoQuasePane, drawFundoPesquisando, drawFundoOk, drawFundoOff;
    /**
     * When true, onDraw passes the drawing rectangle through RectUtil.Enquadra before bounding the
     * background with it.
     */
    private boolean bEnquadra = true;
    /**
     * When true, neither setOpTipoEstado nor onAttachedToWindow starts a blink thread, and
     * setOpTipoEstado also clears control, stopping a running one.
     */
    private boolean bProibePiscamento = false;


    /**
     * Allocated once and reset on every onDraw, so drawing itself allocates no rectangles;
     * RectBase is the full view, RectTmp the possibly adjusted copy.
     */
    private Rect    RectBase, RectTmp;


    /**
     * The same TRegBordaCfg is mutated between calls, so each RectRoundCorner call must come right
     * after its fill colour is set; border colour, width and radius are shared by all six
     * drawables.
     */
    private void InitInterno(Context context) {
        control = false;
        paint.setAntiAlias(true);
        opTipoEstado_Anterior = EnumTipoEstadoBlue.CTE_ESTADO_PANE;
        opTipoEstado_Atual    = EnumTipoEstadoBlue.CTE_ESTADO_PANE;

        RegRoundCircle_Default = new TRegBordaCfg();
        RegRoundCircle_Default.setiCor_BordaShape(context.getResources().getColor(R.color.cinza_bem_escuro));
        // Border width is 2 dp converted to pixels and truncated to int.
        RegRoundCircle_Default.setiShapeLineEspessuraPx((int) PxDpUtil.convertDpToPixel(2, context));
        RegRoundCircle_Default.setiCor_FundoShape(context.getResources().getColor(R.color.cinza_pastel));
        RegRoundCircle_Default.setiShapeCornerRadiusPx(1000);
        drawFundoMorto         = DrawUtils.RectRoundCorner(RegRoundCircle_Default);

        RegRoundCircle_Default.setiCor_FundoShape(context.getResources().getColor(R.color.vermelho_claro));
        drawFundoPane          = DrawUtils.RectRoundCorner(RegRoundCircle_Default);

        RegRoundCircle_Default.setiCor_FundoShape(context.getResources().getColor(R.color.azul_claro_medio));
        drawFundoQuasePane     = DrawUtils.RectRoundCorner(RegRoundCircle_Default);

        RegRoundCircle_Default.setiCor_FundoShape(context.getResources().getColor(R.color.amarelo));
        drawFundoPesquisando   = DrawUtils.RectRoundCorner(RegRoundCircle_Default);

        RegRoundCircle_Default.setiCor_FundoShape(context.getResources().getColor(R.color.verde_claro));
        drawFundoOk            = DrawUtils.RectRoundCorner(RegRoundCircle_Default);

        RegRoundCircle_Default.setiCor_FundoShape(context.getResources().getColor(R.color.cinza_claro));
        drawFundoOff           = DrawUtils.RectRoundCorner(RegRoundCircle_Default);

        RectBase = new Rect();
        RectTmp  = new Rect();
    }



    public ImgStatusPiscante(Context pContext) {
        super(pContext);
        InitInterno(pContext);

    }

    public ImgStatusPiscante(Context pContext, AttributeSet attrs) {
        super(pContext, attrs);
        InitInterno(pContext);
    }




    public void setDrawFundoMorto(Drawable dFundo) {
        drawFundoMorto = dFundo;
    }

    public void setdrawFundoQuasePane(Drawable dFundo) {
        drawFundoQuasePane = dFundo;
    }

    public void setDrawFundoPane(Drawable dFundo) {
        drawFundoPane = dFundo;
    }

    public void setDrawFundoOk(Drawable dFundo) {
        drawFundoOk = dFundo;
    }

    public void setDrawFundoPesquisando(Drawable dFundo) {
        drawFundoPesquisando = dFundo;
    }

    public void setNome(String sNome) {
        mNome = sNome;
    }

    public void setDrawFundoOff(Drawable dFundo) {
        drawFundoOff = dFundo;
    }


    public boolean isbProibePiscamento() {
        return bProibePiscamento;
    }

    public void setbProibePiscamento(boolean bProibido) {
        bProibePiscamento = bProibido;
    }


    public void setbEnquadra(boolean bFlagEnquadra) {
        bEnquadra = bFlagEnquadra;
    }



    public EnumTipoEstadoBlue getOpTipoEstado() {
        return opTipoEstado_Atual;
    }


    private static final int DELAY = 300;
    private volatile boolean control;
    private volatile Thread drawThread;
    private Handler handler = new Handler();

    private TRegBordaCfg    RegRoundCircle_Default;




    /**
     * A thread is started only when control is false, so repeated blinking states do not stack
     * threads. A non-blinking state clears control, and the running thread exits after its current
     * sleep. invalidate runs in both cases so the new state is drawn at once.
     */
    public void setOpTipoEstado(EnumTipoEstadoBlue opParam) {
        opTipoEstado_Anterior = opTipoEstado_Atual;
        opTipoEstado_Atual    = opParam;

        if ((opTipoEstado_Atual.isbTemPiscameto()) && (!bProibePiscamento)) {
            if (control == false) {
                startTimer();
            }
        }
        else
        {
            finishDeFato();
        }

        invalidate();
    }


    private void startTimer() {
        // control is set before the thread starts, so the loop condition already holds on its
        // first check.
        control = true;
        drawThread = new DrawThread();
        drawThread.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts blinking after a re-attach, because onDetachedFromWindow cleared control.
        if ((opTipoEstado_Atual.isbTemPiscameto()) && (!bProibePiscamento) && (control == false)) {
            startTimer();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        finishDeFato();
        // Drops toggles that are already posted but not yet run, so none of them flips bEstadoOn
        // or invalidates after the view is detached.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private void finishDeFato() {
        control = false;
    }


    // Toggles the blink state every DELAY ms while control is set
    private class DrawThread extends Thread {
        @Override
        public void run() {
            // The drawThread == this check makes an older thread exit once startTimer has replaced
            // it. This covers a quick stop-then-start that sets control true again before the old
            // thread wakes, so only the newest thread posts toggles.
            while (control && drawThread == this) {
                // The flip and invalidate run on the handler's looper thread, which is the thread
                // that constructed the view, not on this background thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        bEstadoOn = !bEstadoOn;
                        invalidate();
                    }
                });
                // An interrupt is swallowed; the loop then re-checks control and continues if it
                // is still set.
                try {
                    Thread.sleep(DELAY);
                } catch (InterruptedException e) {
                }
            }
        }
    }


    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();

        RectBase.set(0, 0, w, h);


        RectTmp.set(RectBase);
        if (bEnquadra)
            RectUtil.Enquadra(RectTmp);


        // CTE_ESTADO_OK and CTE_ESTADO_OFF ignore bEstadoOn and draw steadily; the other three
        // show drawFundoMorto in the on phase. For example, in CTE_ESTADO_PESQUISANDO with the 300
        // ms toggle, drawFundoPesquisando and drawFundoMorto alternate, each phase lasting about
        // 300 ms.
        switch (opTipoEstado_Atual) {
            case CTE_ESTADO_PANE:
                if (bEstadoOn == true) {
                    drawFundoMorto.setBounds(RectTmp);
                    drawFundoMorto.draw(canvas);
                } else {
                    drawFundoPane.setBounds(RectTmp);
                    drawFundoPane.draw(canvas);
                }
                break;
            case CTE_ESTADO_MELHOR_QUE_PANE:
                if (bEstadoOn == true) {
                    drawFundoMorto.setBounds(RectTmp);
                    drawFundoMorto.draw(canvas);
                } else {
                    drawFundoQuasePane.setBounds(RectTmp);
                    drawFundoQuasePane.draw(canvas);
                }
                break;
            case CTE_ESTADO_OK:
                drawFundoOk.setBounds(RectTmp);
                drawFundoOk.draw(canvas);
                break;
            case CTE_ESTADO_PESQUISANDO:
                if (bEstadoOn == true) {
                    drawFundoMorto.setBounds(RectTmp);
                    drawFundoMorto.draw(canvas);
                } else {
                    drawFundoPesquisando.setBounds(RectTmp);
                    drawFundoPesquisando.draw(canvas);
                }
                break;



            case CTE_ESTADO_OFF:
                drawFundoOff.setBounds(RectTmp);
                drawFundoOff.draw(canvas);
                break;
        }

        // Runs after the background, so the ImageView's own image is painted on top of it.
        super.onDraw(canvas);
    }



}
