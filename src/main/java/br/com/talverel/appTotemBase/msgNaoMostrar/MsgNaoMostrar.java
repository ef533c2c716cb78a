/*
 * Shows one-off hint, warning and announcement dialogs through the Dlgs library, most of them
 * gated by a boolean "show this message" flag held in Model.getPreferences(). The gated methods
 * share one pattern. Each reads its flag and returns early when it is false; otherwise it opens a
 * DlgNaoMostrar dialog whose listener receives the checkbox state. When that state is true, the
 * listener clears the same flag and calls Model.savePreferencesToHD, so later calls show nothing.
 * A few methods skip the flag, forward the user's choice to a caller listener, or compare version
 * numbers instead, and several have empty bodies.
 */
package br.com.talverel.appTotemBase.msgNaoMostrar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;

import br.com.talverel.appTotemBase.R;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelBoolResultDialogListener;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.libdialogs.OnOkDialogListener;

/**
 * The class holds only static methods and no fields, so all remembered state lives in the
 * preferences object reached through Model. Calls from different screens therefore see the same
 * flags.
 */
public class MsgNaoMostrar {
    /**
     * The body is empty, so a call returns at once and shows nothing.
     */
    public static void ShowDicaTelaPerson(Context context) {
    }

    /**
     * This is the reference shape for the gated methods below. The flag read at the top and the
     * flag written by the listener are the same preference, here the LogTNav one. That is what
     * makes the dialog reappear until the user closes it once with the box ticked.
     */
    public static void ShowDicaLogTNavDesabilitadox(Context context){
        // A false flag means nothing is shown and no listener is created. The method returns
        // without touching preferences.
        if( Model.getPreferences().isbMostrarMsgDicaLogTNavDisable() == false)
            return;

        // This text-only group passes the same trailing arguments: a true boolean, no bitmap, size
        // 0 and a resource color. The image variants further down pass a decoded bitmap and a
        // computed size instead.
        Dlgs.DlgNaoMostrar( context,
                "Log de TNav",
                "O App pode gravar o valor do TNav à cada segundo em um arquivo. Chamamos este arquivo de Log de TNav.\n" +
                        "O Log de TNav é interessante para competidores que gostam de fazer uma análise pós-prova.\n" +
                        "Estes arquivos são bastante grandes e ocupam bastante espaço. À partir desta versão o Log de TNav está desabilitado.\n" +
                        "Para habilitá-lo entre em [ Configurações | Uso Avançado ]",
                "Ok", "", true, null, 0,
                context.getResources().getColor(R.color.laranja_medio)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onOk(boolean chkb) {
                        // chkb carries the checkbox state from the dialog. When it is false, the
                        // flag stays true and the dialog appears again on the next call.
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaLogTNavDisable(false);
                            // The setter runs before the save, so the cleared flag is already in
                            // the preferences object when the save is requested. This method
                            // passes its setter name as the label, where the other methods pass
                            // "Mensagem popup".
                            Model.savePreferencesToHD( "setbMostrarMsgDicaLogTNavDisable");
                        }
                    }
                    @Override
                    public void onCancel(boolean chkb) {
                        // Cancel is handled exactly like Ok, so a ticked box silences the hint
                        // whichever button closes the dialog.
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaLogTNavDisable(false);
                            Model.savePreferencesToHD( "setbMostrarMsgDicaLogTNavDisable");
                        }
                    }
                }
        );
    }

    /**
     * This method follows the same gate, show and clear flow, keyed on the TrcZero flag that both
     * the entry check and the two callbacks use.
     */
    public static void ShowDicaNaoPrecisaTrechoZero(Context context){
        if( Model.getPreferences().isbMostrarMsgNaoPrecisaTrcZero() == false)
            return;

        Dlgs.DlgNaoMostrar( context,
                "Aferição com trecho disparado",
                "A partir desta versão você pode aferir com o trecho disparado, mesmo que haja algum zeramento durante o trajeto.\n" +
                        "Não é mais necessário disparar o Trecho ZERO (SNAV).",
                "Ok", "", true, null, 0,
                context.getResources().getColor(R.color.laranja_medio)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onOk(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgNaoPrecisaTrcZero(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                    @Override
                    public void onCancel(boolean chkb) {
                        // The cancel path mirrors onOk, so the flag is cleared on either button
                        // when the box is ticked.
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgNaoPrecisaTrcZero(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                }
        );
    }

    /**
     * The entry check reads the DroidPrecisaArquivo flag, and both callbacks clear that same flag
     * when chkb is true.
     */
    public static void ShowDicaDroidPilotoPrecisaArquivo(Context context){
        if( Model.getPreferences().isbMostrarMsgDicaDroidPrecisaArquivo() == false)
            return;

        Dlgs.DlgNaoMostrar( context,
                "Arquivo no Droid Piloto",
                "Na versão 102 ou superior é necessário abrir o arquivo da prova, mesmo que você esteja usando somente números.\n" +
                        "Então o arquivo no Navegador e o no Droid Piloto devem ser da mesma prova.",
                "Ok", "", true, null, 0,
                context.getResources().getColor(R.color.laranja_medio)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onOk(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaDroidPrecisaArquivo(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                    @Override
                    public void onCancel(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaDroidPrecisaArquivo(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                }
        );
    }

    /**
     * The CadastroOrganizador flag gates the dialog on entry and is cleared by either callback
     * when the box is ticked.
     */
    public static void ShowDicaCadastroOrganizador(Context context){
        if( Model.getPreferences().isbMostrarMsgDicaCadastroOrganizador() == false)
            return;

        Dlgs.DlgNaoMostrar( context,
                "Uso modo Organizador",
                "Para usar o sistema no modo [ ORGANIZADOR ] é necessário cadastrar seu Sensor Blue.\n" +
                        "Favor entrar em contato pelo email vendas@fabricante.example .\n" +
                        "Sugerimos ainda que você faça uma simulação de uso antes de usar o sistema em um trabalho real.",
                "Ok", "", true, null, 0,
                context.getResources().getColor(R.color.laranja_medio)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onOk(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaCadastroOrganizador(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                    @Override
                    public void onCancel(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaCadastroOrganizador(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                }
        );

    }

    /**
     * The getter isbMostrarMsgDicaCOnectarKit and the setter setbMostrarMsgDicaCOnectarKit must
     * stay paired. If only one is renamed or retargeted, the hint would either never stop or never
     * show.
     */
    public static void ShowDicaConectarDroidPiloto(Context context){
        if( Model.getPreferences().isbMostrarMsgDicaCOnectarKit() == false)
            return;

        Dlgs.DlgNaoMostrar( context,
                "Dica Droid Piloto",
                "Para receber os dados do Android principal:\n\n" +
                        "  :: Parear os dois Androids (config do Android)\n" +
                        "  :: Na configuração do eqto Principal (navegador) indicar este na opção [Envia Dados para Droid Piloto].",
                "Ok", "", true, null, 0,
                context.getResources().getColor(R.color.laranja_medio)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onOk(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaCOnectarKit(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                    @Override
                    public void onCancel(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaCOnectarKit(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                }
        );
    }

    /**
     * Among the text-only hints, this one passes laranja_dialog1 as the color instead of
     * laranja_medio. Otherwise its flag handling is identical.
     */
    public static void ShowAvisoArquivoConvertido_SePrecisar(Context context){
        if( Model.getPreferences().isbMostrarMsgArquivoConvertido() == false)
            return;

        Dlgs.DlgNaoMostrar( context,
                "Arquivo Convertido",
                "Este arquivo foi obtido através de conversão.\n" +
                        "Caso o layout (formato) do arquivo seja alterado durante a criação a conversão pára de funcionar.\n" +
                        "Não há garantias de que esta função funcionará para sempre.\n" +
                        "Confirme com o oeganizador se o arquivo está no formato nbp original.",
                "Ok", "", true, null, 0,
                context.getResources().getColor(R.color.laranja_dialog1)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onOk(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgArquivoConvertido(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                    @Override
                    public void onCancel(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgArquivoConvertido(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                }
        );
    }
    /**
     * The body is empty, so nothing is shown and context is unused.
     */
    public static void ShowDicaPrecisaVersaoSB3_1_SEM_USO(Context context){
    }

    /**
     * The body is empty, so parListener is never called. A caller waiting on onOk or onCancel from
     * here receives neither.
     */
    public static void DialogoDesejaSimulacao_SePrecisar(Context context,
            final OnOkCancelBoolResultDialogListener parListener) {
    }

    /**
     * This method reads no flag on entry, so it shows the dialog on every call and any gating must
     * happen before it is called. Its listener still clears bMostrarMsgDicaLargada and saves when
     * the box is ticked on either button.
     */
    public static void DialogoDicaLargadaManual(Context context) {

        Dlgs.DlgNaoMostrar( context,
                 "Dica Largada Manual",
                "Não recomendamos Largada Manual pois você precisa clicar EXATAMENTE na hora de largada e há grande risco de erro!!! \n\n" +
                        "Indicamos Largada Automática!",
                "Ok", "", true, null, 0,
                 context.getResources().getColor(R.color.laranja_medio)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onOk(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaLargada(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                    @Override
                    public void onCancel(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaLargada(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                }
        );
    }



    /**
     * The DigitarHoraRelogio flag gates this hint. Both callbacks clear and save that flag when
     * chkb is true.
     */
    public static void ShowDicaDigitarHoraOficial_SePrecisar(Context context){
        if( Model.getPreferences().isbMostrarMsgDicaDigitarHoraRelogio() == false)
            return;
        Dlgs.DlgNaoMostrar( context,
                "Dica Hora Oficial",
                "Click em [ Confirma ] para sincronizar o relógio\n\n" +
                        "Dica: click em cima do número para digitá-lo.",
                "Ok", "", true, null, 0,
                context.getResources().getColor(R.color.laranja_medio)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onOk(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaDigitarHoraRelogio(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                    @Override
                    public void onCancel(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaDigitarHoraRelogio(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                }
        );
    }

    /**
     * The DigitarHoraLargada flag gates this hint, but only the Ok callback below clears it.
     */
    public static void ShowDicaHoraLargadaSePrecisar(Context context){
        if( Model.getPreferences().isbMostrarMsgDicaDigitarHoraLargada() == false)
            return;
        Dlgs.DlgNaoMostrar( context,
                "Dica Digitar Largada",
                "Dica: click em cima do número para digitá-lo.",
                "Ok", "", true, null, 0,
                context.getResources().getColor(R.color.laranja_medio)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onOk(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgDicaDigitarHoraLargada(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                    // Cancel ignores chkb. Closing with cancel while the box is ticked leaves the
                    // flag true, so the hint shows again on the next call.
                    @Override
                    public void onCancel(boolean chkb) {
                    }
                }
        );
    }

    // Exibe mensagem de imagem NBP
    public static void DialogMensagemImagemNBP(Context context, DisplayMetrics metrics,
                                      Bitmap bitmap, String mensagem){

        // No preference is read or written and both callbacks are empty, so the dialog appears on
        // every call and the user's choice has no effect. The image size is a quarter of the
        // shorter screen side. On a 1080x1920 display, min gives 1080, times 0.25F is 270.0, and
        // the cast yields 270. The int cast truncates, so 1081 * 0.25F = 270.25 also becomes 270.
        Dlgs.DlgNaoMostrar( context,
                "", // mensagem é só imagem, não tem título
                mensagem,
                "Ok", "", false,
                bitmap,
                (int) (Math.min( metrics.heightPixels, metrics.widthPixels ) * 0.25F ),
                context.getResources().getColor(R.color.laranja_medio)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onCancel(boolean chkb) {
                    }
                    @Override
                    public void onOk(boolean chkb) {
                    }
                }
        );
    }

    /**
     * No flag is read on entry, so the dialog shows on every call even though the listener clears
     * bMostrarMsgAcessarOutrasPastas. parListener must be non-null, because onOk dereferences it.
     */
    public static void MensagemAcessarOutrasPastasx(Context context, DisplayMetrics metrics,
                                                    final OnOkCancelBoolResultDialogListener parListener ){

                // The bitmap is decoded from the drawable resource on each call, just before the
                // dialog is built. It is sized as a quarter of the shorter screen side.
                Dlgs.DlgNaoMostrar( context,
                "Acessar outras pastas",
                "Se arquivo foi recebido por transferência Bluetooth ou baixado da internet, pode ter sido salvo na pasta [ Bluetooth ] ou [ Download] do Android.",
                "Ok", "", true,
                BitmapFactory.decodeResource( context.getResources(), R.drawable.img_msg_navtotem_acessar_outras_pastas),
                (int) (Math.min( metrics.heightPixels, metrics.widthPixels ) * 0.25F ),
                        context.getResources().getColor(R.color.laranja_medio)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onCancel(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgAcessarOutrasPastas(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                    @Override
                    public void onOk(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgAcessarOutrasPastas(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                                // This call runs after the optional save, with the same chkb
                                // value, and only from onOk. The onCancel path above never reaches
                                // parListener.
                                parListener.onOk( chkb);
                    }
                }
        );
    }

    /**
     * The CincoMilUsers flag gates this dialog. It uses the azul_claro color and the
     * img_divulga_10000 drawable, sized like the other image dialogs.
     */
    public static void MensagemCincoMIlUser(Context context, DisplayMetrics metrics ){
        if( Model.getPreferences().isbMostrarMsgCincoMilUsers() == false)
            return;

        Dlgs.DlgNaoMostrar( context,
                "Somos mais de 10000 usuários!",
                "Agradecemos seu interesse no app Totem Full Rally.\n" +
                "Se possível deixe seu comentário no Google Play sobre sua experiência com o app.",
                "Ok", "", true,
                BitmapFactory.decodeResource( context.getResources(), R.drawable.img_divulga_10000),
                (int) (Math.min( metrics.heightPixels, metrics.widthPixels ) * 0.25F ),
                context.getResources().getColor(R.color.azul_claro)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onCancel(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgCincoMilUsers(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                    @Override
                    public void onOk(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgCincoMilUsers(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                }
        );
    }

    /**
     * The ProibidoSairDoApproadBookDigital flag gates this dialog, which uses vermelho_dialog_2
     * and passes false as the boolean argument where most hints pass true. The listener still
     * clears the flag only when chkb is true.
     */
    public static void MensagemProibidoSairDoRoadBookDigital(Context context, DisplayMetrics metrics ){
        if( Model.getPreferences().isbMostrarMsgProibidoSairDoApproadBookDigital() == false)
            return;

        Dlgs.DlgNaoMostrar( context,
                "MANTER APP RBD ATIVO",
                "De acordo com o REGULAMENTO o App Road Book Digital deve ser mantido ATIVO e em PRIMEIRO PLANO, ocupando toda a tela do Tablet.\n" +
                        "Este é um alerta para lembrá-lo deste ítem de regulamento.\n" +
                        "Vale ressaltar que há punições previstas em regulamento que podem culminar na DESCLASSIFICAÇÃO.\n" +
                        "Por gentileza assinale abaixo para indicar que está ciente.",
                "Ok", "", false,
                BitmapFactory.decodeResource( context.getResources(), R.drawable.img_msg_roadbook_digital_plano_a),
                (int) (Math.min( metrics.heightPixels, metrics.widthPixels ) * 0.25F ),
                context.getResources().getColor(R.color.vermelho_dialog_2)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onCancel(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgProibidoSairDoApproadBookDigital(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                    @Override
                    public void onOk(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgProibidoSairDoApproadBookDigital(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                }
        );
    }

    /**
     * The body is empty, so context and metrics are unused and nothing is shown.
     */
    public static void MensagemAvisaPropagandaRoadBookComparadoEGPSGratisxxxxxxx(Context context, DisplayMetrics metrics ){
    }

    /**
     * The AdaptadorBotoeira flag gates this dialog. It uses the same image-plus-text layout and
     * quarter-of-shorter-side sizing as MensagemCincoMIlUser, with laranja_claro as the color.
     */
    public static void MensagemAdaptadorBotoeira_SePrecisar(Context context, DisplayMetrics metrics ){
        if( Model.getPreferences().isbMostrarMsgAdaptadorBotoeira() == false)
            return;

        Dlgs.DlgNaoMostrar( context,
                "Adaptador P2 para Botoeira",
                "Com as botoeiras TOTEM você opera o App com muito mais precisão e conforto, já que faz correções de hodômetro sem colocar a mão no vidro.",
                "Ok", "", true,
                BitmapFactory.decodeResource( context.getResources(), R.drawable.img_msg_botoeira_adaptador),
                (int) (Math.min( metrics.heightPixels, metrics.widthPixels ) * 0.25F ),
                context.getResources().getColor(R.color.laranja_claro)
                ,new OnOkCancelBoolResultDialogListener() {
                    @Override
                    public void onCancel(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgAdaptadorBotoeira(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                    @Override
                    public void onOk(boolean chkb) {
                        if( chkb ) {
                            Model.getPreferences().setbMostrarMsgAdaptadorBotoeira(false);
                            Model.savePreferencesToHD( "Mensagem popup");
                        }
                    }
                }
        );
    }


    /**
     * The body is empty, so a call returns immediately without reading preferences.
     */
    public static void MensagemLeArquivoTot_E_Txt_SePrecisarxxxxxx(Context context, DisplayMetrics metrics ){
    }

    /**
     * The body is empty, so a call returns immediately without reading preferences.
     */
    public static void MensagemSensorBlueComoEvoLink_SePrecisarxxxxxx(Context context, DisplayMetrics metrics ){
    }

    /**
     * This dialog is not flag gated and persists nothing. The method itself changes none of the
     * settings its text lists; it only forwards an Ok to parListener.
     */
    public static void ShowSimNaoModoRaodBookDemo(Context context, final OnOkDialogListener parListener) {

        // DlgSimNaoColor takes a plain OnOkCancelDialogListener, so the callbacks receive no
        // checkbox value. The color is the fixed Color.YELLOW rather than a resource color.
        Dlgs.DlgSimNaoColor(context, "Road Book Demo",
                "O sistema vai alterar algumas configurações para demonstrar o Road Book Digital.\n" +
                        ":: Hora de largada será alterada.\n" +
                        ":: Layout mudado para Simples.\n" +
                        ":: Modo Simulador Ligado.\n" +
                        ":: Abre arquivo de amostra.\n\nPreparado para a revolução?",
                "Ok,Demo", "Cancelar",
                Color.YELLOW,
                new OnOkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        // parListener must be non-null, because it is dereferenced here. Only the
                        // Ok button reaches it.
                        parListener.onOk();
                    }

                    // Cancel does nothing, and parListener is not told about it.
                    @Override
                    public void onCancel() {
                    }
                }
        );
    }

    /**
     * This method compares two version numbers instead of a stored flag and saves nothing. It
     * therefore shows again on every call for as long as versaoNova stays above versaoAtual.
     */
    public static void MensagemNovidadeNaVersaoSePrecisar(Context context, int versaoNova, int versaoAtual, String mensagem){
        // An equal or older versaoNova means nothing is new. For example, 104 against versaoAtual
        // 104 returns here, while 105 against 104 continues and titles the dialog "Novidades na
        // versão 105".
        if( versaoNova <= versaoAtual )
            return;
        // The color is resolved from resources once and passed to the dialog as a packed int.
        int cor = context.getResources().getColor( R.color.laranja_claro);
        Dlgs.ShowMessageTituloCor( context,
                "Novidades na versão " + versaoNova,
                mensagem,
                cor,
                new OnOkDialogListener() {
                    // The Ok callback is empty, so closing the dialog triggers no further action
                    // and no preference changes.
                    @Override
                    public void onOk() {
                    }
                });
    }

}
