package br.com.talverel.appTotemBase.TelaUtil;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade;

/**
 * Calcula, para o tamanho do canvas, os retangulos da tela principal que nao sao campos do
 * layout: avisos, alarmes, abertura, radar e a trava. Os campos (EnumCampos) ficam onde o
 * layout da tela (arquivo .lyt, lido e editado por SelfDisplayUtils) os pos; um campo que o
 * layout nao usa fica vazio e oculto.
 */
public class ResizeTelaRects {

    public static void CalculaRectsx(Context ctx, DisplayMetrics metrics, int iFolga, EnumModoTrabalhoCompatibilidade opModo,
                                     Rect canvas, boolean bShowRoadBook, TRegTelaRects Rc) {
        int H = canvas.height();
        int iLado = Math.min(canvas.width(), H) / 6;

        Rc.Rect_Abertura_RBD.set(canvas);
        Centro(Rc.RectKit_AvisoSemSinal, canvas, 0.8f, 0.15f);
        Centro(Rc.RectAvisoLargada, canvas, 0.7f, 0.5f);
        Centro(Rc.RectAlarmeSelfRallyOffx, canvas, 0.4f, 0.5f);
        Centro(Rc.RectRadarFrameCompletox, canvas, 0.9f, 0.4f);
        Centro(Rc.Rect_Producaox, canvas, 0.5f, 0.3f);
        // trava: faixa no pe' da tela
        Rc.RectBloqTela.set(canvas.left + iFolga, canvas.bottom - H / 8, canvas.right - iFolga, canvas.bottom - iFolga);
        // alarmes na direita, ajuda e simulador na esquerda, a um terco da altura
        int iTopo = canvas.top + H / 3;
        Rc.RectAlarmeBateriaDroidx.set(canvas.right - iFolga - iLado, iTopo, canvas.right - iFolga, iTopo + iLado);
        Rc.RectAlarmeEnergiaBlackBox.set(Rc.RectAlarmeBateriaDroidx);
        Rc.RectAlarmeEnergiaBlackBox.offset(-iLado - iFolga, 0);
        Rc.RectBotaoHelp.set(canvas.left + iFolga, iTopo, canvas.left + iFolga + iLado, iTopo + iLado);
        Rc.RectBotSimulador.set(Rc.RectBotaoHelp);
        Rc.RectBotSimulador.offset(0, iLado + iFolga);
        // ESC REGR (sai do km regressivo) abaixo do simulador
        Rc.RectBotEscKmRegrx.set(Rc.RectBotSimulador);
        Rc.RectBotEscKmRegrx.offset(0, iLado + iFolga);
    }

    private static void Centro(Rect dst, Rect area, float fLarg, float fAlt) {
        int w = (int) (area.width() * fLarg), h = (int) (area.height() * fAlt);
        dst.set(area.centerX() - w / 2, area.centerY() - h / 2, area.centerX() - w / 2 + w, area.centerY() - h / 2 + h);
    }
}
