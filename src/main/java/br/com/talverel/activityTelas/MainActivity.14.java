/*
 * Builds the main screen's in-memory views and floating soft menu, and assembles the start-up and
 * warning messages shown to the user. Resize callbacks from TelaUIRam and show/hide callbacks from
 * the soft menu are dropped until the static flag bOnCreateFinalizado is set. After that, they are
 * passed to the UI thread or sent as messages to the main handler. The clock-source checks compare
 * the configured clock origin with the odometer source and with the box type reported by the
 * connected device. When they disagree, the checks correct the preferences, save them and refresh
 * the clock labels. Shared state lives in static fields (UiVw, mHodomControl, Rc) and in Model
 * preferences.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.widget.TextView;
import br.com.talverel.CronoDb.LibOrgCustomCursorAdapter;
import br.com.talverel.CronoDb.ListaRoadBookAdapter;
import br.com.talverel.CronoDb.RBECustomCursorAdapter;
import br.com.talverel.appTotemBase.Estados.EnumEstadoMaquina;
import br.com.talverel.appTotemBase.TelaUtil.OnTelaUIRamListener;
import br.com.talverel.appTotemBase.TelaUtil.TRegTelaRects;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.arquivo.TArquivoController;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.ERoadFileUtil;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.appTotemBase.util.OnSoftMenuListener;
import br.com.talverel.appTotemBase.util.TSoftMenuButton;
import br.com.talverel.cteIniFile.EnumOrigemRelogio;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.hodom.AutoW.TAutoWController;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libBlueOutros.EnumTipoBlackBox;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libnaveroad.packToken.TTokenSelfRallyController;
import br.com.talverel.packAndroidScreen.DeviceUtils;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;

public class MainActivity extends Activity {

    /**
     * Must already hold a usable context when onCreateBloco_TelaUiVw or MessageBox runs, since
     * both pass it on without checking.
     */
    private Context mContext;
    /**
     * Passed to EditorUtils.Init_Captura, so it must be filled before the screen block is built.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Static, so it belongs to the class rather than one activity instance. Every listener below
     * reads it, and callbacks that arrive while it is false are silently ignored.
     */
    public static boolean bOnCreateFinalizado = false;
    /**
     * One-shot flag: DisparaAvisoPerdaDeSinalGPS_SePrecisar clears it before warning, so each set
     * produces at most one warning.
     */
    private boolean bPrecisaAvisarPaneGPS;


    /**
     * Static view holder shared by the resize callbacks and the clock-label refreshes below; it is
     * null until onCreateBloco_TelaUiVw runs.
     */
    public static TelaUIRam UiVw;
    public static HodomController mHodomControl;
    private TAutoWController mAutoWController;                    //usado para mostrar a quantidade de autocorrecoes anteriores no resumo de abertura da prova.

    private ListaRoadBookAdapter RoadBookRamAdapter;

    private  TTokenSelfRallyController TokenSelfRallyControl;
    private TSoftMenuButton SoftBotaoMenuFlutuanteControl;
    private RBECustomCursorAdapter customAdapterRBE;
    private LibOrgCustomCursorAdapter customAdapterLibOrg;

    private static TRegTelaRects Rc;        //um registro unico usado nesta classe


    ////////////////////////////////////////////////////////////////////////////////////////



    //region Onding

    private void onCreateBloco_TelaUiVw()
    {
        // Must run before the constructor below, because the border radius, thickness and gap it
        // passes are read from EditorUtils right after this call.
        EditorUtils.Init_Captura(mContext,displayMetrics);
        UiVw = new TelaUIRam(this, this.getResources()

                , EditorUtils.iRaioBorda
                , EditorUtils.iEspessuraBorda
                , EditorUtils.iFolgaEntreBordas , new OnTelaUIRamListener() {
            @Override
            public void onResizeListRBE(final Rect RectNew) {
                if (!bOnCreateFinalizado) return;                               //protecao anti antes do oncreate
                // View and adapter updates are posted to the UI thread. RectNew is final so the
                // Runnable can capture it.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any Throwable is swallowed, so a failed resize leaves the previous
                        // layout in place.
                        try {
                            // The list gets the whole rect, while the adapter only needs its
                            // width. For example, a rect from x=10 to x=310 gives a width of 300,
                            // and notifyDataSetChanged then redraws the rows at that width.
                            if (UiVw.listViewRoadBook != null) UiVw.listViewRoadBook.setParameters(RectNew);
                            if (customAdapterRBE != null) {
                                customAdapterRBE.setMiLarguraPixelx(RectNew.width());
                                customAdapterRBE.notifyDataSetChanged();
                            }
                            // The RAM roadbook adapter is resized only in the competitor or
                            // production flavor and only when it exists.
                            if (FlavorUtils.isSoftCompetidor_Ou_Producao() && (RoadBookRamAdapter != null)) {
                                RoadBookRamAdapter.setMiLarguraPixel_UpdateMargensx(RectNew.width());
                                RoadBookRamAdapter.notifyDataSetChanged();
                            }
                        }
                        catch (Throwable e){}
                    }
                });
            }
            ////////////////////////////////////////////////////////////////////
            ////////////////////////////////////////////////////////////////////
            @Override
            public void onResizeListLibOrg(final Rect RectNew) {
                if (!bOnCreateFinalizado) return;                               //protecao anti antes do oncreate
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                     // Same pattern as the RBE list: an adapter that is still null is skipped, and
                     // errors are swallowed.
                     try{   if (customAdapterLibOrg  != null) {
                         customAdapterLibOrg.setMiLarguraPixel(RectNew.width());
                         customAdapterLibOrg.notifyDataSetChanged();
                     }
                     }
                     catch (Throwable e){}
                    }
                });
            }
            ////////////////////////////////////////////////////////////////////
            ////////////////////////////////////////////////////////////////////
        });

        // Created after UiVw and before MontaSohViewsEmRam, which is called last in this block.
        Rc = new TRegTelaRects();               //registro unico de uso interno da main, instanciado uma vez soh

        this.MontaSohViewsEmRam("on create");

    }
    //endregion

    //region MenuFlutante


    private void onCreateBloco_MenuFlutuante()
    {
        // Hide and show are forwarded to the main UI handler as codes 38 and 39 with -1 as the
        // second argument.
        SoftBotaoMenuFlutuanteControl = new TSoftMenuButton(this, new OnSoftMenuListener() {
            @Override
            public void onSoftMenu_Hide() {
                if (!bOnCreateFinalizado) return;                               //protecao anti antes do oncreate
                sendMsg_What_Tipo_ParaMainUI(38, -1);
            }

            @Override
            public void onSoftMenu_Show() {
                if (!bOnCreateFinalizado) return;                               //protecao anti antes do oncreate
                sendMsg_What_Tipo_ParaMainUI(39, -1);
            }
        });


    }
    //endregion


    ////////////////////////////////////////////////////////////////////////////////////////






    //region ShowMessageBox_Ui

    private void showMessageVersaoBeta() {
        // The text is put into a TextView and linkified, so the web address in it becomes a
        // tappable link. LinkMovementMethod is what makes taps on the link work.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String strMsg = "** App 2019 v BETA **\n*********************\nEste App (" + DeviceUtils.getAPKVersionName(this) + ") ainda nao está disponível no GooglePlay e por isso não tem upgrade automatico.\n\nGostariamos de convidá-lo a visitar nosso site para procurar por novas atualizações.\n\nwww.site-app.example";
        TextView tv = new TextView(this);
        SpannableString ss = new SpannableString(strMsg);
        Linkify.addLinks(ss, Linkify.WEB_URLS);
        tv.setText(ss);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        // Not cancelable, so only the "Fechar" button closes the dialog.
        builder.setView(tv)
        .setCancelable(false)
        .setPositiveButton("Fechar", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.create().show();
    }




   // ---------------------------------------------------------------------------
    private void MessageBox(String msg)
    {
        // Both overloads show the same notice with a null third argument to Dlgs.ShowAviso.
        Dlgs.ShowAviso(mContext, msg, null);
    }


    //a duracao nao eh usada
    private void MessageBox(String msg, int Duracao)
    {
        Dlgs.ShowAviso(mContext, msg, null);
    }





    //cada prova pode ter roadbooks de tipos diferentes - SelfRally ou lista do organizador. Por isso aqui tem ifs
    public String MsgAberturaDeArquivoComRoadBook()
    {

        // Builds the summary text shown after a roadbook file is opened, drawing on the file
        // controller, the voice marks, the references and the preferences.
        String  strTmpTotal         = TArquivoController.strTempoTotalProva();
        String  strQtdeAlertaVoz    = ArqVoz.ContagemMarcacoesVoz().ToStringComTotal();
        String  strKmTotal          = "";
        boolean bSelfRally          = LibERoadFacade.getRegDadosArquivo().isbRoadBookTipoSelfRally();
        // TokenSelfRallyControl is dereferenced only when the roadbook is Self Rally, because the
        // ternary skips that branch otherwise.
        String  strSelfRally        = ((bSelfRally) ? "\n\nSelf Rally (" + TokenSelfRallyControl.getRegTokenSelfRally().RegCheckinSelfRallyDados.strNomeProva +  ")(" + LibERoadFacade.getRegDadosArquivo().getStrWebId() + ")" : "");
        // The total km is the accumulated km of the last reference. With zero references the index
        // is -1, the call throws, and the catch leaves strKmTotal empty.
        try    {strKmTotal               = "Km Total=" + FormatacoesUtils.IntKmToStr3Casas(LibERoadFacade.getRegRef(LibERoadFacade.getListaRegRefSize()-1).getiKmAcumulado()) + " Km";                             }catch (Exception e) {}

        // strSelfRally is already empty when the roadbook is not Self Rally, so the ternary
        // further down only repeats that choice. mAutoWController must be set, or the correction
        // count line throws.
        return  "Arquivo="              +  ERoadFileUtil.fileNameBin                         +
                "\nQtde Trechos=" + LibERoadFacade.getListaRegTrcSize()                           +
                "\nTmp Total="     + strTmpTotal                         + "\n"               + strKmTotal    +             //pode ter soh o tempo se nao conseguiu os Km's
                "\nQtde Refs="     + (LibERoadFacade.getListaRegRefSize())                               +
                "\n Alerta Voz="   + strQtdeAlertaVoz                                            +
                "\n Qtde Histórico Correções="  + mAutoWController.getListAutoW().size()         +
                "\n Log TNav a cada seg =" + FormatacoesUtils.BoolToStrSimNao(Model.getPreferences().isbLogTNav())    +     
                "\nLargada="                    + FormataNavTotem.strHMS(Model.getPreferences().getlHoraLargadaCent())      +
                ((bSelfRally)   ?  strSelfRally : "")	+
                "\n\nVersão App=" + DeviceUtils.getAPKVersionName(this);
    }


    //region Verificacoes Origem Relogio
    private void VerificaOrigemRelogioEAvisaSePrecisar_NA_CONFIG()
    {
        // Fires only when the odometer source is not the Blue sensor but the clock is set to the
        // Blue HPC clock.
        if (((mHodomControl.isOrigemSnsBlue_Cfg() == false) && (Model.getPreferences().getOpOrigemRelogiox().equals(EnumOrigemRelogio.CTE_CLK_ORIGEM_SENSOR_BLUE_HPCx))))   // origem do hodometro nao eh o blue, mas o relogio preciso do blue estah configurado
        {
            // The message names the configured odometer source to explain why the precise clock
            // was refused.
            ShowErro_ViaHandler("Configuração indica para usar relógio preciso do Blue Box PRÓ HPC, mas a origem do hodômetro configurada(" + Model.getPreferences().getOpOrigemHodom().getItemDescricao() + ") não permite este uso.\nConfiguração foi corrigida e o relógio usado passa a ser o relógio interno do Android.");
            // The preference is changed first and then saved, so the saved file already holds the
            // internal Android clock.
            Model.getPreferences().setOpOrigemRelogio(EnumOrigemRelogio.CTE_CLK_ORIGEM_INTERNO_DROID);
            Model.savePreferencesToHD("clock preciso");
        }
    }

    private void VerificaOrigemRelogioEAvisaSePrecisar_POS_RX_TIPO()
    {
        if ((mHodomControl.getBlueSNS().getmRegBlueDevice().getOpTipoBlackBox().equals(EnumTipoBlackBox.CTE_TIPO_BOX_INDEFINIDO)) == false)               // <> indefinido significa que já recebeu a msg type.
        {

            // The two checks are mutually exclusive because isbTemRelogioPreciso is true in one
            // and false in the other, so at most one correction happens per call.
            if ((mHodomControl.getBlueSNS().getmRegBlueDevice().getOpTipoBlackBox().isbTemRelogioPreciso()) && (Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg() == false))  //tem relogio preciso, mas a configuracao usa o relogio interno
            {
                ShowMessage_ViaHandler("Seu Blue Box possui relógio de alta precisão mas a configuração indicava para usar o Relógio interno do Android.\nA configuração foi corrigida e agora você está usando o relógio preciso.");
                // Once corrected, the configuration matches the box, so a repeated call makes no
                // further change.
                Model.getPreferences().setOpOrigemRelogio(EnumOrigemRelogio.CTE_CLK_ORIGEM_SENSOR_BLUE_HPCx);
                Model.savePreferencesToHD("clock preciso");
                UiVw.Refresh_LegendaCronometro();                                                   //atualiza as legendas apos trocar a origem do relogio
                UiVw.Refresh_LegendaRelogio();
            }

            // The reverse case: the box has no precise clock but the configuration asks for it, so
            // the clock falls back to the internal Android clock.
            if ((mHodomControl.getBlueSNS().getmRegBlueDevice().getOpTipoBlackBox().isbTemRelogioPreciso() == false) && (Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg()))       //nao tem relogio preciso, mas a configuracao usa o relogio do Blue Box HPC
            {
                ShowMessage_ViaHandler("O relógio ultra preciso está disponível somente no Blue Box PRÓ HPC.\nA configuração foi corrigida para usar o relógio interno do Android.");
                // Same order as above: the preference is set, saved, and then the labels are
                // refreshed.
                Model.getPreferences().setOpOrigemRelogio(EnumOrigemRelogio.CTE_CLK_ORIGEM_INTERNO_DROID);
                Model.savePreferencesToHD("clock preciso");
                UiVw.Refresh_LegendaCronometro();                                                   //atualiza as legendas apos trocar a origem do relogio
                UiVw.Refresh_LegendaRelogio();
            }

        }
    }
    //endregion


    private void DisparaAvisoPerdaDeSinalGPS_SePrecisar(String strHHMMSSSaida)
    {
        //so avisa a perda de sinal qdo a maquina estah no estado normal
        if ((bPrecisaAvisarPaneGPS) && (getEstadoMaquina().equals(EnumEstadoMaquina.CTE_ESPERAFUNC_NONE)))
        {
            // Cleared before the sound and message, so the warning is given once. If both alarm
            // options are off, the flag still clears and nothing is shown.
            bPrecisaAvisarPaneGPS = false;

            // Played at the highest priority listed in EnumSomPriority.
            if (Model.getPreferences().isbGPSAlarmeFalha_Som()) PlaySoundViaHandler("gps", Sounds.VOZ_PERDA_SINAL_GPS , EnumSomPriority.CTE_SOM_PRIORIDADE_9_MAXIMA);
            // The sound and the timed error message depend on separate preferences, so either,
            // both or neither may appear.
            if (Model.getPreferences().isbGPSAlarmeFalha_Verbose()) ShowTemporizado_Erro_ViaHandler("Perda de sinal GPS");
        }
    }

    //endregion

}
