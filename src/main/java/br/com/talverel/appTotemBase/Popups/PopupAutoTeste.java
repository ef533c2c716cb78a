/*
 * Runs a full-screen popup that tests a connected box step by step and shows its live button
 * counts, sensor pulses, supply voltage, battery and Bluetooth state. The constructor inflates the
 * views and binds their clicks. showPopUp must follow, to set the listener, lay out every view
 * from rectangles built by CalculaRects, and show the window. IniciaAutoTeste starts a run, and
 * ExecutaProximoPasso moves the step held in RegAutoTesteFip through antenna write, three button
 * pulses, voltage, sensors and the result. The host feeds readings back through the public update
 * and BotaoExterno_ methods, which act only in the matching step, while mHandlerFIP runs the
 * delayed timeouts and steps.
 */
package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.PopupConfig.EnumComandoConfigListener;
import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.VwTotLib.Vpb;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.R;
import br.com.talverel.appTotemBase.TelaUtil.TRegBateriaViews;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.batSemSinal.TRegBlueBoxEnergiaDados;
import br.com.talverel.appTotemBase.constante.EnumEditorOuEdiWaitID;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.printerblue.PrinterAux;
import br.com.talverel.appTotemBase.printerblue.PrinterPos;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumChargerOperacao;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.EnumBotaoBotoeira;
import br.com.talverel.hodom.bean.TRegToRefreshHodom;
import br.com.talverel.libBlue.BlueController;
import br.com.talverel.libBlue.BlueTx;
import br.com.talverel.libBlue.OnPopupBlueDeviceListListener;
import br.com.talverel.libBlue.PopupBlueDeviceList;
import br.com.talverel.libBlue.TRegBlueDevice;
import br.com.talverel.libBlueOutros.TRegBlueID;
import br.com.talverel.libBotaoSlice.BtnUtil;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libEditorGenerico.EnumEditorCancelOrigem;
import br.com.talverel.libEditorGenerico.EnumEditorFuncEspecial;
import br.com.talverel.libEditorGenerico.EnumTeclaEditor;
import br.com.talverel.libEditorGenerico.EnumTipoEdicaoCustom;
import br.com.talverel.libEditorGenerico.OnDlgEdtCustomListener;
import br.com.talverel.libEditorGenerico.TRegEditorCfg;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libSom.EnumSoundPool;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.libdialogs.OnOkCancelStringDialogListener;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packFormatacoes.EnumCalFormat;
import br.com.talverel.packFormatacoes.FormatCalendar;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packUtilsTotem.PxDpUtil;
import br.com.talverel.packUtilsTotem.StringUtilTotem;
import br.com.talverel.pakLayout.LayoutUtil;
import br.com.talverel.pakLayout.RectUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class PopupAutoTeste {

    /**
     * Message codes for mHandlerFIP. Each maps to one case in its handleMessage switch.
     * LimpaEventosHandler removes all of them by these same values except
     * opMainUI_VerificaConfigSensorBlue, so a new code whose pending messages must be dropped
     * between runs has to be added in both places.
     */
    private static final int opMainUI_Botoeira_TimeOut = 1;
    private static final int opMainUI_Zera_Sensor_Contagem = 2;
    private static final int opMainUI_ExecutaProximoPasso = 3;
    private static final int opMainUI_TimeOutVoltagem = 4;
    private static final int opMainUI_TimeOutSensor = 5;
    private static final int opMainUI_VerificaConfigSensorBlue = 6;

    /**
     * Screen size used for the window size and for the root rectangle in CalculaRects; showPopUp
     * replaces the value given to the constructor.
     */
    private DisplayMetrics mDisplayMetrics;

    private final BlueController mBlueControlPrinterAutoTeste;  // contrôle blue pour impression
    /**
     * Source of Bluetooth state. The NS copy button reads the connected device from getBlueSNS(),
     * and both configuration checks read isOrigemSnsBlue_Cfg and the device address check through
     * it.
     */
    private final HodomController mHodomControl;
    /**
     * Set only in showPopUp. The dismiss listener checks it for null, while click handlers and
     * test steps call it directly, so showPopUp has to run before the user or the host can trigger
     * them.
     */
    private OnPopupAutoTesteListener listenerExterno;

    private Context mContext;
    private PopupWindow PopupWindowGlobal;
    private View popUpLayout;  // main popup layout
    private Drawable mDrawableFundoSelected;

    /**
     * Layout rectangles in pixels. CalculaRects allocates each of them on every call, so they are
     * null until showPopUp has run it. The children of each container frame are computed from a
     * copy of the container passed through RectUtil.TopLeftZero.
     */
    private Rect Rect_frameContainer_AutoTeste_FIP;
    private Rect Rect_mText_BlueNS;
    private Rect Rect_mText_Blue_Contador_Passo;
    private Rect Rect_mText_AutoTeste_Passos;
    private Rect Rect_btn_Busca_NS_Blue;
    private Rect Rect_btn_Ini_AutoTeste_Simples;
    private Rect Rect_btn_Teclado;
    private Rect Rect_btn_Barras;
    private Rect Rect_btn_A;
    private Rect Rect_btn_B;

    private Rect Rect_frameContainer_Blue_Volts;
    private Rect Rect_imgBlueVolts_Status;
    private Rect Rect_mText_BlueVolts_Titulo;
    private Rect Rect_mText_BlueVolts_Media;
    private Rect Rect_mText_BlueVolts_Pico;
    private Rect Rect_mText_Bluetooth_Status;
    private Rect Rect_frameContainer_Bluetooth_Status;
    private Rect RectTitulo;
    private Rect Rect_mText_BlueVolts_Rodape_Status;
    private Rect Rect_Frame_Container_Botoesx;
    private Rect Rect_Botao_Mais;
    private Rect Rect_Botao_Menos;
    private Rect Rect_Botao_Aux;
    private Rect Rect_Botao_Aux_2;
    private Rect Rect_Icone_Bateria;
    private Rect Rect_Bateria_Status;
    private Rect Rect_Frame_Container_Bateria;
    private Rect Rect_Frame_Container_Sensores;
    private Rect Rect_Count_Sensor_A;
    private Rect Rect_Info_Sensor_A;
    private Rect Rect_Fundo_Sensor_A;
    private Rect Rect_Info_Sensor_B;
    private Rect Rect_Fundo_Sensor_B;
    private Rect Rect_Count_Sensor_B;
    private Rect Rect_btn_Som_Parte_Cima;
    private Rect Rect_btn_Som_Parte_Baixa;
    private Rect Rect_Frame_Container_Dados_Nano_GPS;
    private Rect Rect_btn_Som_Final;
    private Rect Rect_Text_Count_Mais;
    private Rect Rect_Text_Count_Aux;
    private Rect Rect_Text_Count_Aux_2;
    private Rect Rect_Text_Count_Menos;
    private Rect Rect_btn_User_Lista_Device;

    private Vtf mText_BlueVolts_Titulo;
    private Vtf mText_BlueVolts_Media;
    private Vtf mText_BlueVolts_Pico;
    private Vtf mText_Titulo;
    private Vtf mText_BlueVolts_Rodape_Status;
    private Vtf mText_Count_Mais;
    private Vtf mText_Count_Menos;
    private Vtf mText_Count_Aux;
    private Vtf mText_Count_Aux_2;
    private Vtf mText_Bluetooth_Status;
    private Vtf mText_Count_Sensor_A;
    private Vtf mText_Info_Sensor_A;
    private Vtf mText_Info_Sensor_B;
    private Vtf mText_Count_Sensor_B;
    private Vtf mText_Bateria_Status;
    private Vtf mText_BlueNS;
    private Vtf mText_Blue_Contador_Passo;
    private TextView mText_AutoTeste_Passos;
    private TextView mText_debug_nano_gps;

    private Vtf btn_Ini_AutoTeste_Simples;
    private Vtf btn_Imprimir;
    private Vtf btn_Teclado;
    private Vtf btn_Barras;
    private Vtf btn_B_TesteSns;
    private Vtf btn_Busca_NS_Blue;

    private View mFundo_Sensor_B;
    private View mFundo_Sensor_A;
    private View mFundoTela;

    private FrameLayout frameContainer_Blue_Volts;
    private FrameLayout frameContainer_Dados_Nano_GPS;
    private FrameLayout frameContainer_Botoes;
    private FrameLayout frameContainer_Sensores;
    private FrameLayout frameContainer_Bluetooth_Status;
    private FrameLayout frameContainer_AutoTeste_FIP;
    private FrameLayout frameContainer_Bateria;

    private ImageView imgBlueVolts_Status;
    private ImageView mBtnImgSom;
    private ImageView imgBotao_Mais;
    private ImageView imgBotao_Menos;
    private ImageView imgBotao_Aux;
    private ImageView imgBotao_Aux_2;
    private ImageView btn_User_Lista_Device;

    /**
     * Holds the current test step in opPassoTeste. Every checker compares against it, so moving to
     * a new step is what makes late timeouts and readings meant for earlier steps do nothing.
     */
    private TRegAutoTesteFip RegAutoTesteFip = new TRegAutoTesteFip();
    private TRegBateriaViews RegBateriaViews = new TRegBateriaViews();
    /**
     * Holds the result of each check, the NS under test, the captured sensor and voltage values,
     * and the running press count of each of the four buttons. IniciaAutoTeste clears it, and
     * RefreshTudo and ImprimeRelatorio read it.
     */
    private TRegAutoTesteRelatorio RegAutoTesteRelatorio = new TRegAutoTesteRelatorio();

    private final Bitmap bitmapSomON;  //ビットマップ用
    private final Bitmap bitmapSomOFF;  //ビットマップ用
    /**
     * Sound toggle driven by mBtnImgSom, and switched on again by every showPopUp. It only gates
     * the pulse and movement beeps in the sensor update methods, and those beep only outside the
     * production flavor.
     */
    private boolean bSomOn;


    /**
     * Last shown sensor counts. A beep plays only when a new count differs from these, so a steady
     * count stays silent.
     */
    private int iCount_Sensor_A_SAVE = 0;
    private int iCount_Sensor_A = 0;
    private int iCount_Sensor_B_SAVE = 0;
    private int iCount_Sensor_B = 0;

    /**
     * GPS speed with one decimal kept in an int, copied from each NanoBox update and read by
     * isGPSSeMexendo and the debug text.
     */
    private int iVelGpsSeca1Casa = 0;

    /**
     * Last GPS date and time from the NanoBox updates, shown in the debug text. It is set to now
     * here, so RefreshTudo has a value before the first update arrives.
     */
    private Calendar dtGPSNanoBoxDateTime;

    /**
     * Copies of the last battery voltage and charger state from
     * RefreshNanoBoxGPSBateriaLiIonCharger, kept only for the debug text in RefreshTudo.
     */
    private int COPIA_iVolt1CasaBlueBox_Bat_LiIon_SECO = 0;
    private int COPIA_iChargerOperacao = 0;

    /**
     * Pulse baselines. The value -1 means no baseline yet, so the first reading becomes the
     * baseline and the shown count starts at 0. Zera_Sensor_Contagem later moves the baseline to
     * the latest reading.
     */
    private int iQtdePulsos_A_Inicial = -1;
    private int iQtdePulsos_Atual_A = 0;

    private int iQtdePulsos_B_Inicialx = -1;
    private int iQtdePulsos_Atual_B = 0;
    /**
     * Shared numeric editor passed in by the caller, used only by EDITA_NS_Teclado_Totem.
     */
    private DlgEdtCustom mEtdCustomValores = null;

    /**
     * Inflates the popup layout, creates the full-screen window and wires every click handler, but
     * sizes nothing, so showPopUp must follow. The context is cast to Activity to find the layout
     * root, which means any other Context type throws ClassCastException here.
     */
    public PopupAutoTeste(Context context, DisplayMetrics DMetrics, HodomController ParHodomControl,
                          DlgEdtCustom parEtdCustomValores, BlueController parBlueControlPrinterAutoTeste, TRegBordaCfg parRegBorda
    ) {
        mContext = context;
        mDisplayMetrics = DMetrics;
        mBlueControlPrinterAutoTeste = parBlueControlPrinterAutoTeste;
        mHodomControl = ParHodomControl;
        dtGPSNanoBoxDateTime =Calendar.getInstance();
        mEtdCustomValores = parEtdCustomValores;

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE); //レイアウトインフレーター
        popUpLayout = layoutInflater.inflate(R.layout.popup_auto_teste, (ViewGroup) ((Activity)mContext).findViewById(R.id.idPopAutoTeste_popup_root));
        // The window covers the whole screen given by DMetrics and is created focusable; showPopUp
        // later sets focusable to false before showing it.
        PopupWindowGlobal = new PopupWindow(popUpLayout, mDisplayMetrics.widthPixels,  mDisplayMetrics.heightPixels, true);
        // Forwards every dismissal to the listener when one is set, including the ones from
        // ForcaHide_SemSom and from the close-app dialog.
        PopupWindowGlobal.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ( listenerExterno != null )
                    listenerExterno.onDismiss();
            }
        });


        // Both sound icons are decoded once here; RefreshSom only swaps which one mBtnImgSom
        // shows.
        bitmapSomON = BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.img_som_on);
        bitmapSomOFF = BitmapFactory.decodeResource(mContext.getResources(),  R.drawable.img_som_off);

        mFundoTela = popUpLayout.findViewById(R.id.idPopAutoTeste_viewFundo);

        frameContainer_Blue_Volts = popUpLayout.findViewById(R.id.idPopAutoTeste_frame_Energia_Blue_Box);
        mText_BlueVolts_Titulo = popUpLayout.findViewById(R.id.idPopAutoTeste_text_blue_volts_titulo);
        mText_BlueVolts_Rodape_Status = popUpLayout.findViewById(R.id.idPopAutoTeste_text_blue_volts_rodape_status);
        mText_BlueVolts_Media = popUpLayout.findViewById(R.id.idPopAutoTeste_text_blue_volts_media);
        mText_BlueVolts_Pico = popUpLayout.findViewById(R.id.idPopAutoTeste_text_blue_volts_pico);
        imgBlueVolts_Status = popUpLayout.findViewById(R.id.idPopAutoTeste_img_blue_volts_status);

        // Tapping the peak or the average voltage only notifies the host and beeps. This class
        // shows new numbers only when RefreshBlueBoxAlimentacao later hands them in.
        mText_BlueVolts_Pico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listenerExterno.onZeraVoltsPico();
                Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
            }
        });

        mText_BlueVolts_Media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listenerExterno.onZeraVoltsMediaVisual();
                Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
            }
        });

        frameContainer_Botoes = popUpLayout.findViewById(R.id.idPopAutoTeste_frame_Botoes);
        imgBotao_Mais = popUpLayout.findViewById(R.id.idPopAutoTeste_img_botao_mais);
        imgBotao_Menos = popUpLayout.findViewById(R.id.idPopAutoTeste_img_botao_menos);
        imgBotao_Aux = popUpLayout.findViewById(R.id.idPopAutoTeste_img_botao_aux);
        imgBotao_Aux_2 = popUpLayout.findViewById(R.id.idPopAutoTeste_img_botao_aux_2);

        mText_Count_Mais = popUpLayout.findViewById(R.id.idPopAutoTeste_text_count_mais);
        mText_Count_Menos = popUpLayout.findViewById(R.id.idPopAutoTeste_text_count_menos);
        mText_Count_Aux = popUpLayout.findViewById(R.id.idPopAutoTeste_text_count_aux);
        mText_Count_Aux_2 = popUpLayout.findViewById(R.id.idPopAutoTeste_text_count_aux_2);

        frameContainer_Dados_Nano_GPS = popUpLayout.findViewById(R.id.idPopAutoTeste_frame_dados_nano_gps);
        mText_debug_nano_gps = popUpLayout.findViewById(R.id.idPopAutoTeste_texto_debug_nano_gps);

        // Each of the four press counters calls the same ZeraContagemBotoes, so tapping any one of
        // them behaves the same as tapping the others.
        mText_Count_Mais.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                ZeraContagemBotoes();
            }
        });

        mText_Count_Menos.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                ZeraContagemBotoes();
            }
        });

        mText_Count_Aux.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                ZeraContagemBotoes();
            }
        });

        mText_Count_Aux_2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                ZeraContagemBotoes();
            }
        });


        frameContainer_Sensores = popUpLayout.findViewById(R.id.idPopAutoTeste_frame_Sensores);

        mFundo_Sensor_A = popUpLayout.findViewById(R.id.idPopAutoTeste_viewFundo_sensor_a);
        mText_Info_Sensor_A = popUpLayout.findViewById(R.id.idPopAutoTeste_text_info_sensor_A);
        mText_Count_Sensor_A = popUpLayout.findViewById(R.id.idPopAutoTeste_text_count_sensor_a);
        // Tapping either sensor count moves both pulse baselines to the latest readings, so both
        // counts restart at 0, not only the one tapped.
        mText_Count_Sensor_A.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                Zera_Sensor_Contagem();
                RefreshTudo();
            }});

        mFundo_Sensor_B = popUpLayout.findViewById(R.id.idPopAutoTeste_viewFundo_sensor_b);
        mText_Info_Sensor_B = popUpLayout.findViewById(R.id.idPopAutoTeste_text_info_sensor_B);
        mText_Count_Sensor_B = popUpLayout.findViewById(R.id.idPopAutoTeste_text_count_sensor_b);
        mText_Count_Sensor_B.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                Zera_Sensor_Contagem();
                RefreshTudo();
            }});

        frameContainer_Bluetooth_Status = popUpLayout.findViewById(R.id.idPopAutoTeste_frame_bluetooth);
        mText_Bluetooth_Status = popUpLayout.findViewById(R.id.idPopAutoTeste_text_bluetooth_status);
        btn_User_Lista_Device = popUpLayout.findViewById(R.id.idPopAutoTeste_img_blue_lista_device);

        // A long press on the Bluetooth status text only calls onNanoBoxGPSEntraWiFi on the host
        // and beeps.
        mText_Bluetooth_Status.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listenerExterno.onNanoBoxGPSEntraWiFi();
                Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
                return true;
            }});

        // The frame and the list button open the paired device list with the same command, so a
        // chosen device always reaches the host as CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE.
        frameContainer_Bluetooth_Status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                Dlgs.ToastLong("Lista Devices Pareados (user)");
                DialogPopupBlueDeviceList(EnumComandoConfigListener.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE);
            }});

        btn_User_Lista_Device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                Dlgs.ToastLong("Lista Devices Pareados (user)");
                DialogPopupBlueDeviceList(EnumComandoConfigListener.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE);
            }});

        // The battery views go into RegBateriaViews instead of fields. That record is the one
        // showPopUp passes to TelaUIRam.Resize_Bateriax and the one getRegBateriaViews returns to
        // the host.
        frameContainer_Bateria = (FrameLayout) popUpLayout.findViewById(R.id.idPopAutoTeste_frame_Bateria_Todos_Container);
        mText_Bateria_Status = popUpLayout.findViewById(R.id.idPopAutoTeste_text_bateria_status);
        RegBateriaViews.mFrame_Container_BateriaIconex = (FrameLayout) popUpLayout.findViewById(R.id.idPopAutoTeste_frame_Bateria_Icone_Container);
        RegBateriaViews.img_EnergiaExterna_Raio = popUpLayout.findViewById(R.id.idPopAutoTeste_img_EnergiaExterna_Raio);
        RegBateriaViews.img_EnergiaExterna_FonteParede = popUpLayout.findViewById(R.id.idPopAutoTeste_img_EnergiaExterna_Fonte_Parede);
        RegBateriaViews.img_Bat_Fundo = popUpLayout.findViewById(R.id.idPopAutoTeste_img_ProgressBateria);
        RegBateriaViews.mVwProgress_BatProgress = (Vpb) popUpLayout.findViewById(R.id.idPopAutoTeste_Bat_ProgressBar);

        frameContainer_AutoTeste_FIP = (FrameLayout) popUpLayout.findViewById(R.id.idPopAutoTeste_frame_auto_teste_fip);
        mText_BlueNS = popUpLayout.findViewById(R.id.idPopAutoTeste_text_ns_blue_em_teste);
        mText_Blue_Contador_Passo = popUpLayout.findViewById(R.id.idPopAutoTeste_text_fip_contador);

        mText_AutoTeste_Passos = popUpLayout.findViewById(R.id.idPopAutoTeste_text_auto_teste_passos);

        btn_Busca_NS_Blue =popUpLayout.findViewById(R.id.idPopAutoTeste_btn_busca_blue_ns);
        btn_Ini_AutoTeste_Simples =popUpLayout.findViewById(R.id.idPopAutoTeste_btn_Teste_Simples);
        btn_Teclado =popUpLayout.findViewById(R.id.idPopAutoTeste_btn_teclado_totem);
        mBtnImgSom =popUpLayout.findViewById(R.id.idPopAutoTeste_ImgSom);
        btn_Barras = popUpLayout.findViewById(R.id.idPopAutoTeste_btn_barras);
        btn_Imprimir = popUpLayout.findViewById(R.id.idPopAutoTeste_btn_a);
        btn_B_TesteSns =popUpLayout.findViewById(R.id.idPopAutoTeste_btn_b);

        // A tap only explains that clearing needs a long press. The long press replaces the whole
        // step log with a marker, and AddLinha then appends after whatever text is there.
        mText_AutoTeste_Passos.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
                Dlgs.ToastLong("Para LIMPAR a tela, aperte e segure");
            }
        });

        mText_AutoTeste_Passos.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTecMenu);
                mText_AutoTeste_Passos.setText("**limpo**");
                return true;
            }
        });

        btn_Busca_NS_Blue.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTecMenu);
                Dlgs.ToastLong("Copia NS do blue conectado");
                return true;
            }
        });

        // Copies the NS reported by the connected device into the NS field, which the SIMPLES and
        // SNS buttons and the long press on the field read. With no connected device it only
        // warns.
        btn_Busca_NS_Blue.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                if ( mHodomControl.getBlueSNS().isBlueTudoOkEConectado() == true )
                {
                    int iNs = mHodomControl.getBlueSNS().getmRegBlueDevice().getiNSFromAntenaBlue();
                    mText_BlueNS.setText(""+iNs);
                    Dlgs.ToastLong("copia blue NS "+ iNs);
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                }
                else
                {
                    Dlgs.ToastLong("não conectado");
                    Som.PlayEvento(EnumTipoTeclado.opFalhaGraveSistema);
                }
            }
        });


        btn_Ini_AutoTeste_Simples.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTecMenu);
                Dlgs.ToastLong("Inicia teste SIMPLES ( sem gravação de antena )");
                return true;
            }
        });



        // Starts a run without the antenna write, using the NS field text as shown. Text that does
        // not parse aborts the run inside IniciaAutoTeste.
        btn_Ini_AutoTeste_Simples.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                IniciaAutoTeste(mText_BlueNS.getText().toString(),EnumTipoTeste.CTE_TST_SIMPELS);
            }
        });

        btn_Teclado.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTecMenu);
                Dlgs.ToastLong("btn_Teclado long");
                return true;
            }
        });

        // Flips the sound flag and swaps the icon; no sound is played here.
        mBtnImgSom.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                bSomOn = !bSomOn;
                RefreshSom();
            }
        });

         // TEC, BARRAS and a tap on the NS field all open an NS editor. TEC uses the totem numeric
         // editor and the others use the Android text prompt, and every accepted value starts a
         // complete run.
         btn_Teclado.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                Dlgs.ToastLong("btn_Teclado simples");
                EditaNS(true);
            }
        });

        btn_Barras.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTecMenu);
                Dlgs.ToastLong("btn_Barras long");
                return true;
            }
        });

        btn_Barras.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                Dlgs.ToastLong("btn_Barras simples");
                EditaNS(false);
            }
        });

        btn_Imprimir.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTecMenu);
                Dlgs.ToastLong("Imprime Teste");
                return true;
            }
        });

        // Prints the report as it currently stands, so it can reprint the last run or print a run
        // that is still in progress.
        btn_Imprimir.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                Dlgs.ToastLong("imprime");
                ImprimeRelatorio();
            }
        });

        btn_B_TesteSns.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTecMenu);
                Dlgs.ToastLong("btn_B long");
                return true;
            }
        });

        // Starts a sensor-only run, in which IniciaAutoTeste marks the other checks OK and starts
        // from the voltage step.
        btn_B_TesteSns.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                IniciaAutoTeste(mText_BlueNS.getText().toString(), EnumTipoTeste.CTE_TST_SO_SNS);
            }
        });

        mText_BlueNS.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                EditaNS(false);
            }
        });
        // A long press on the NS field starts the complete run, antenna write included, with the
        // NS text as shown.
        mText_BlueNS.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view)
            {
                Som.PlayEvento(EnumTipoTeclado.opTecMenu);
                IniciaAutoTeste(mText_BlueNS.getText().toString(), EnumTipoTeste.CTE_TST_COMPLETO);
                return true;
            }
        });

        mText_Titulo = (Vtf) popUpLayout.findViewById(R.id.idPopAutoTeste_title);

    }

    /**
     * Hands the reset to RegAutoTesteRelatorio.ZeraContagemBotoes and then repaints. During a
     * button step the pattern check reads these same counts, so a reset there changes whether the
     * expected totals can still be reached.
     */
    private void ZeraContagemBotoes() {
        RegAutoTesteRelatorio.ZeraContagemBotoes();
        Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
        RefreshTudo();
    }

    /**
     * Opens the shared numeric editor with increment and decrement keys and no special function.
     * Cancel and all other key events are ignored; only onOk continues the flow.
     */
    private void EDITA_NS_Teclado_Totem() {
        TRegEditorCfg EditorCfg;

        EditorCfg = EditorUtils.getCfgEditorNumerosPadrao(mContext, mDisplayMetrics, "Numero Serie");

        EditorCfg.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC);
        EditorCfg.setOpFuncEspecial(EnumEditorFuncEspecial.CTE_FUNC_NONE);
        EditorCfg.setiFolgaTopo(0);

        mEtdCustomValores.ShowEditor(0, "99999", EditorCfg,
                EnumEditorOuEdiWaitID.CTE_EDITOR_IR_REF.getIdx(),
                new OnDlgEdtCustomListener() {

                    @Override
                    public void onOk(int parValor, EnumOrigemBotaoClick parOpOrigemBotaoclick, Object obj) {
                        // The int is turned back into text, so it goes through the same parsing as
                        // typed input. Leading zeros are lost, and a 7-digit value starting with
                        // 36 still has the offset removed.
                        EdicaoFinalizada("" + parValor);
                    }

                    @Override
                    public void onCancel(EnumEditorCancelOrigem parOpOrigemBotaoclick) {

                    }

                    @Override
                    public void onClickEmAlgo(EnumTeclaEditor parEnumTeclaEditor, EnumOrigemBotaoClick parOpOrigemBotaoclick) {

                    }

                    @Override
                    public void onVoltaCampo() {
                    }
                });
    }

    /**
     * Every NS entry path ends here, so editing the NS always starts a complete run with antenna
     * write, never a simple or sensor-only one.
     */
    private void EdicaoFinalizada(String parNumeroEditado) {
        IniciaAutoTeste(parNumeroEditado, EnumTipoTeste.CTE_TST_COMPLETO);
    }

    private void EditaNS(boolean bSimplesTeclado) {
        if ( bSimplesTeclado == true)  {
            EDITA_NS_Teclado_Totem();
        } else {
            EditaNS_Droid();
        }
    }


    /**
     * Android text prompt for the NS. Empty text shows an error and starts nothing. Any Throwable
     * raised while starting the run is swallowed without a message.
     */
    private void EditaNS_Droid() {
        Dlgs.EditTextPrompt(mContext, "NS à Testar", new OnOkCancelStringDialogListener() {
            @Override
            public void onOk(String parNumeroEditado) {

                if (StringUtilTotem.StringVazia(parNumeroEditado)==true) {
                    Dlgs.ShowErro(mContext, "Número Vazio", null);
                } else {
                    try {
                        EdicaoFinalizada(parNumeroEditado);
                    } catch (Throwable t) {
                    }
                }
            }

            @Override
            public void onCancel() {

            }});
    }



    /**
     * Changing the step and its display always happen together here. The checkers read
     * opPassoTeste to decide whether an incoming event belongs to the current step.
     */
    private void setAutoTestePasso(EnumPassoAutoTesteFIP parPassoAutoTeste) {
        RegAutoTesteFip.opPassoTeste = parPassoAutoTeste;
        mText_Blue_Contador_Passo.setText("" + parPassoAutoTeste.getItemDescricao());
    }


    /**
     * Appends by rebuilding the whole text with a newline first. The header line set by
     * IniciaAutoTeste therefore stays on top, and each entry goes on its own line.
     */
    private void AddLinha(String parLinha) {
        String StrCopia = mText_AutoTeste_Passos.getText().toString() + '\n' + parLinha;
        mText_AutoTeste_Passos.setText(StrCopia);
    }

    private void AddErro(String parLinha) {
        AddLinha("ERRO:" + parLinha);
    }


    // –––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––
    // gestion de handler pour ne pas toucher aux vues dans thread recepteur

    private void sendMsg_What_DoisInts_ParaMainUI(int parWhat, int arg1, int arg2) {
        // Posts right away. handleMessage runs later on the handler's thread, never inside this
        // call.
        mHandlerFIP.obtainMessage(parWhat, arg1, arg2).sendToTarget();
    }

    /**
     * arg2 is fixed at -1 and the delay is in milliseconds. Messages sent this way stay queued
     * until they run or until LimpaEventosHandler removes them by code.
     */
    private void sendMsg_What_Tipo_ParaMainUI_PostDelayed(int parWhat, int arg1, int iDelayAutoMS) {
        Message msg = mHandlerFIP.obtainMessage(parWhat, arg1, -1);
        mHandlerFIP.sendMessageDelayed(msg, iDelayAutoMS);
    }

    /**
     * Carries an object. It is used for the button enum, so ConfereTimeoutBotoeira knows which
     * button timed out.
     */
    private void sendMsg_What_Obj_ParaMainUI_PostDelayed(int parWhat, Object parObj, int iDelayAutoMS) {
        Message msg = mHandlerFIP.obtainMessage(parWhat, parObj);
        mHandlerFIP.sendMessageDelayed(msg, iDelayAutoMS);
    }

    /**
     * Built with the no-argument Handler constructor during field initialisation, so it binds to
     * the looper of the thread that constructs the popup. Every delayed timeout and step runs
     * there, one message at a time.
     */
    private final Handler mHandlerFIP = new Handler(){

        @Override
        public void handleMessage(Message parAMessager) {

            // Any Throwable in a step is swallowed. A failing step therefore stops the sequence
            // silently, and the current step stays wherever it was when the failure happened.
            try {

                switch (parAMessager.what) {

                    // Button timeout: obj holds the EnumBotaoBotoeira posted by
                    // DisparaPulsoParaBotoeira.
                    case opMainUI_Botoeira_TimeOut:
                        EnumBotaoBotoeira parBotao = (EnumBotaoBotoeira) parAMessager.obj;
                        ConfereTimeoutBotoeira(parBotao);
                        break;

                    case opMainUI_Zera_Sensor_Contagem:
                        Zera_Sensor_Contagem();
                        RefreshTudo();
                        break;

                    case opMainUI_ExecutaProximoPasso:
                        ExecutaProximoPasso();
                        break;

                    case opMainUI_VerificaConfigSensorBlue:
                        ConfereConfigSensorBlue_Part_A();
                        break;

                    // -1 marks a timeout. Real voltage readings cannot collide with it, because
                    // RefreshBlueBoxAlimentacao raises negative values to 0 before calling the
                    // checker.
                    case opMainUI_TimeOutVoltagem:
                        ConfereVoltagemAutoTesteFip_SePrecisar(-1);
                        break;

                    // When both sensor values are -1, ConfereSensor treats it as a timeout and
                    // fails both sensors.
                    case opMainUI_TimeOutSensor:
                        ConfereSensor(-1, -1);
                        break;
                }

            } catch (Throwable t) {
            }
        }
    };


    /**
     * Turns entered or scanned NS text into an int, or -1 when parsing fails. Text of exactly 7
     * characters starting with "36" has 3600000 subtracted, so "3612345" gives 12345, while
     * "12345" and "361234" are used as they are. "36A1234" fails to parse and gives -1, with the
     * exception logged to the step list. A typed "-1" also returns -1, and the caller treats it
     * the same as a failure.
     */
    private int ExtraiNSFromCodigoDeBarras(String parNS) {
        int iNs;
        int iOffset = 0;

        // codigo de barras com prefixo "36" em 7 digitos
        if ( ( parNS.length() == 7) && ( StringUtilTotem.sameTextTotemCaseInsensitive(parNS.substring(0, 2), "36") == true ) )
        {
            iOffset = 3600000;
        }

        try {
            iNs =  Integer.parseInt(parNS) -iOffset;
        } catch (Exception e) {
            String texteErro = "*** Exceção Falha=" + e.getMessage();
            AddLinha(texteErro);
            iNs = -1;
        }
        return iNs;
    }

/**
 * Selects where IniciaAutoTeste starts the step sequence and which checks it marks OK in advance.
 */
private enum EnumTipoTeste {

    CTE_TST_COMPLETO,
    CTE_TST_SIMPELS,
    CTE_TST_SO_SNS
}

    /**
     * Starts a run. It drops queued events from any earlier run, clears state and results, sets
     * the three button counters to their per-step start values, and then picks the start step by
     * test type. The NS is validated only after that, so an invalid NS still leaves the new step
     * and header on screen and stops before ExecutaProximoPasso.
     */
    private void IniciaAutoTeste(String parNsAntenaNoBarras, EnumTipoTeste parOpTipoTeste)
    {
        int iNs;
        // Clearing queued messages first keeps timeouts and delayed steps from a previous run from
        // failing or advancing this one.
        LimpaEventosHandler();

        RegAutoTesteFip.Limpa();
        RegAutoTesteRelatorio.Limpa();
        // The pattern check expects totals measured from these start values, so they must be set
        // here, before any pulse is sent.
        RegAutoTesteRelatorio.iCount_Botao_Mais = EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_INC.getiBotCountIni();
        RegAutoTesteRelatorio.iCount_Botao_Menos = EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_DEC.getiBotCountIni();
        RegAutoTesteRelatorio.iCount_Botao_Aux = EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_AUX.getiBotCountIni();
        RefreshTudo();
        // The step display may still be green or red from FinalizaTesteImprime; this puts back its
        // neutral color.
        mText_Blue_Contador_Passo.setTextColor(mContext.getResources().getColor(R.color.branco_gelo));

        switch (parOpTipoTeste)
        {
            // Starts one step before the antenna write, so the first ExecutaProximoPasso sends the
            // NS to the host for writing.
            case CTE_TST_COMPLETO:
                mText_AutoTeste_Passos.setText(">> Completo + Antena");
                setAutoTestePasso(EnumPassoAutoTesteFIP.CTE_PASSO_INICIO);
                break;

            // Starts at the antenna-write step with that check already marked OK, so the first
            // ExecutaProximoPasso goes straight to the AUX button.
            case CTE_TST_SIMPELS:
                mText_AutoTeste_Passos.setText(">> Tst Simples");
                setAutoTestePasso(EnumPassoAutoTesteFIP.CTE_PASSO_GRAVA_ANTENA);
                RegAutoTesteRelatorio.opGravaAntena  = EnumAutoTesteResult.CTE_TST_OK;
                break;

            // Every check except the two sensors is marked OK in advance, and the run starts at
            // the voltage step, so the first ExecutaProximoPasso goes straight to the sensor step.
            case CTE_TST_SO_SNS:
                mText_AutoTeste_Passos.setText(">> Tst Soh Sensor");
                setAutoTestePasso(EnumPassoAutoTesteFIP.CTE_PASSO_VOTAGEM);
                RegAutoTesteRelatorio.opGravaAntena  = EnumAutoTesteResult.CTE_TST_OK;
                RegAutoTesteRelatorio.opBotAux  = EnumAutoTesteResult.CTE_TST_OK;
                RegAutoTesteRelatorio.opBotDec  = EnumAutoTesteResult.CTE_TST_OK;
                RegAutoTesteRelatorio.opBotInc  = EnumAutoTesteResult.CTE_TST_OK;
                RegAutoTesteRelatorio.opVoltagem  = EnumAutoTesteResult.CTE_TST_OK;
                break;
        }

        // The parsed value replaces the field text. The user sees 12345 after typing 3612345, or
        // -1 on failure.
        iNs = ExtraiNSFromCodigoDeBarras(parNsAntenaNoBarras);
        mText_BlueNS.setText(""+iNs);
        if ( iNs == -1 ) {
            AddLinha("Número errado. Abortado!!");
            return;
        }

        RegAutoTesteRelatorio.iNsEmTeste = iNs;
        ExecutaProximoPasso();
    }

/**
 * The switch is on the step just finished: each case moves to the next step and then starts its
 * action. The button, voltage and sensor steps also post a 5 s timeout. Progress comes from three
 * places: checkers that see a good reading, timeouts that mark a failure, and the delayed message
 * after a matching antenna NS. FINALIZADO has no case, so a call after the run has ended lands in
 * default and only logs an error.
 */
private void ExecutaProximoPasso() {

    switch (RegAutoTesteFip.opPassoTeste) {

        case CTE_PASSO_INDEFINIDO:
        {
            String texteErro = "PASSO NAO EXISTE " + RegAutoTesteFip.opPassoTeste;
            AddErro(texteErro);
        } break;

        // The antenna write has no timeout. The run waits here until the host reports a connected
        // device through Update_AutoTeste_FIP_BlueDevice_LogoDepoisConnect.
        case CTE_PASSO_INICIO:
        {
            setAutoTestePasso(EnumPassoAutoTesteFIP.CTE_PASSO_GRAVA_ANTENA);
            String texteErro = "*** Grava Ant NS=" + RegAutoTesteRelatorio.iNsEmTeste;
            AddLinha(texteErro);
            listenerExterno.onAutoTesteFIP_GravaNS_Cpu_Antena(RegAutoTesteRelatorio.iNsEmTeste);
        } break;

        // Each button step asks the host to pulse one button and arms a 5 s timeout. The step ends
        // early when ConfereClickBotao sees the expected count pattern.
        case CTE_PASSO_GRAVA_ANTENA:
            setAutoTestePasso(EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_AUX);
            DisparaPulsoParaBotoeira(EnumBotaoBotoeira.CTE_BOT_AUX);
            Som.playSound(Sounds.VOZ_1);
            break;

        case CTE_PASSO_TESTA_BOT_AUX:
            setAutoTestePasso(EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_INC);
            DisparaPulsoParaBotoeira(EnumBotaoBotoeira.CTE_BOT_INC);
            Som.playSound(Sounds.VOZ_2);
            break;

        case CTE_PASSO_TESTA_BOT_INC:
            setAutoTestePasso(EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_DEC);
            DisparaPulsoParaBotoeira(EnumBotaoBotoeira.CTE_BOT_DEC);
            Som.playSound(Sounds.VOZ_3);
            break;

        // onZeraVoltsMediaVisual is called before the wait starts, so the voltage check begins
        // right after the host is told to reset its visual average.
        case CTE_PASSO_TESTA_BOT_DEC:
            setAutoTestePasso(EnumPassoAutoTesteFIP.CTE_PASSO_VOTAGEM);
            listenerExterno.onZeraVoltsMediaVisual();
            sendMsg_What_Tipo_ParaMainUI_PostDelayed(opMainUI_TimeOutVoltagem, -1, 5000);
            Som.playSound(Sounds.VOZ_4);
            break;

        // Three events are queued here: the 5 s sensor timeout, the host's sensor test start, and
        // a zeroing of the pulse counts 2 s later. Captures arriving through Update_Captura_Sensor
        // are then judged by ConfereSensor.
        case CTE_PASSO_VOTAGEM:
            setAutoTestePasso(EnumPassoAutoTesteFIP.CTE_PASSO_SENSOR);
            sendMsg_What_Tipo_ParaMainUI_PostDelayed(opMainUI_TimeOutSensor, -1, 5000);
            listenerExterno.onAutoTesteFIP_Inicia_Teste_Sensor();

            // on attend que ça s'initialise bien
            sendMsg_What_Tipo_ParaMainUI_PostDelayed(opMainUI_Zera_Sensor_Contagem, -1, 2000);
            break;

        // Any sensor result, including a timeout, ends the run here, because ConfereSensor always
        // calls ExecutaProximoPasso while in the sensor step.
        case CTE_PASSO_SENSOR:
            FinalizaTesteImprime();
            break;

        default:
            {
                String texteErro = "PASSO NAO EXISTE " + RegAutoTesteFip.opPassoTeste;
                AddErro(texteErro);
            }
            break;
    }
}




/**
 * Called by the host after a device connects, and it always zeroes the pulse counts first. The
 * device NS is compared with the NS under test only while the antenna-write step is active: a
 * match logs OK and moves on after 2 s, and a mismatch logs both numbers and leaves the run
 * waiting. Outside that step, the device NS is copied into the NS field for the next run.
 */
public void Update_AutoTeste_FIP_BlueDevice_LogoDepoisConnect(TRegBlueDevice parDeviceConectado) {

    int iRetour = parDeviceConectado.getiNSFromAntenaBlue();

    Zera_Sensor_Contagem();

    if ( RegAutoTesteFip.opPassoTeste.equals(EnumPassoAutoTesteFIP.CTE_PASSO_GRAVA_ANTENA)) {

        if ( RegAutoTesteRelatorio.iNsEmTeste == iRetour ) {
            String texteErro = "OK:: Antena Gravada (Rx=" + iRetour + ")";
            AddLinha(texteErro);
            RegAutoTesteRelatorio.opGravaAntena = EnumAutoTesteResult.CTE_TST_OK;

            // The 2 s delay goes through the handler, so LimpaEventosHandler cancels it if a new
            // run starts in the meantime.
            sendMsg_What_Tipo_ParaMainUI_PostDelayed(opMainUI_ExecutaProximoPasso, -1, 2000);
        } else {
            String texteErro = "NSs Diferentes (Dig=" + RegAutoTesteRelatorio.iNsEmTeste + ")" + "(Rx=" + iRetour + ")";
            AddErro(texteErro);
        }

    } else {
        // NS recebido fora do passo de gravacao da antena
        String texteErro = "PASSO ERRADO NS=" + parDeviceConectado.ToStringTotem_Soh_NS();
        AddErro(texteErro);
        mText_BlueNS.setText(""+ parDeviceConectado.getiNSFromAntenaBlue());
        Dlgs.ToastShort("setou Blue NS");
    }

}


public void Update_Blue_Status(int parCor, String parTexto) {


    mText_Bluetooth_Status.setTextColor(parCor);
    mText_Bluetooth_Status.setText(parTexto);

}

    /**
     * Host entry for sensor captures; captures that arrive outside the sensor step are dropped.
     */
    public void Update_Captura_Sensor(int iCaptura_Sns_A, int iCaptura_Sns_B )
    {
        if ( RegAutoTesteFip.opPassoTeste.equals(EnumPassoAutoTesteFIP.CTE_PASSO_SENSOR) ) {
            ConfereSensor(iCaptura_Sns_A, iCaptura_Sns_B);
        }
    }

/**
 * Drops pending button timeouts, deferred next steps, voltage timeouts, sensor zeroing and sensor
 * timeouts, so these cannot act on a later step or run.
 */
private void LimpaEventosHandler() {

    mHandlerFIP.removeMessages(opMainUI_Botoeira_TimeOut);
    mHandlerFIP.removeMessages(opMainUI_Zera_Sensor_Contagem);
    mHandlerFIP.removeMessages(opMainUI_TimeOutSensor);
    mHandlerFIP.removeMessages(opMainUI_ExecutaProximoPasso);
    mHandlerFIP.removeMessages(opMainUI_TimeOutVoltagem);
}



/**
 * Cancels every queued timeout and step, then sets FINALIZADO so that no checker matches any more.
 * Only an all-OK run is printed automatically. A failing run is shown in red with an alarm and can
 * be printed only through the Imp button.
 */
private void FinalizaTesteImprime() {


    LimpaEventosHandler();
    setAutoTestePasso(EnumPassoAutoTesteFIP.CTE_PASSO_FINALIZADO);

    if ( RegAutoTesteRelatorio.isTudoOk() ) {
        mText_Blue_Contador_Passo.setText("TUDO OK");
        mText_Blue_Contador_Passo.setTextColor(mContext.getResources().getColor(R.color.verde_claro));
        Som.playSound(Sounds.BEEP_PIRI);


        ImprimeRelatorio(); // si ok

    } else {
        mText_Blue_Contador_Passo.setText("ALGUMA FALHA");
        mText_Blue_Contador_Passo.setTextColor(mContext.getResources().getColor(R.color.vermelho_claro));
        Som.playSound(Sounds.ALARME_POLICIA);
    }
}


/**
 * Sends the report to the printer in three blocks: a header with the NS at line spacing 20, the
 * results at spacing 50, and an OK or PANE footer back at 20. Each check prints the result
 * description RegAutoTesteRelatorio holds at that moment, so checks not reached yet print whatever
 * value the record has.
 */
private void ImprimeRelatorio() {

    int iLineSpacing = 20;

    String linha;
    BlueTx.TxPrinter_ByteArray( mBlueControlPrinterAutoTeste, PrinterPos.setLineSpacing(iLineSpacing));

    PrinterAux.PrintTexto_Simples(mBlueControlPrinterAutoTeste,"============================\n");
    PrinterAux.PrintTexto_Double_Bold(mBlueControlPrinterAutoTeste,"Blue Box "+RegAutoTesteRelatorio.iNsEmTeste+'\n');
    PrinterAux.PrintTexto_Simples(mBlueControlPrinterAutoTeste,"============================\n");

    iLineSpacing = 50;
    BlueTx.TxPrinter_ByteArray( mBlueControlPrinterAutoTeste, PrinterPos.setLineSpacing(iLineSpacing));

    linha = "Botao Aux =" +RegAutoTesteRelatorio.opBotAux.getItemDescricao()+'\n';
    PrinterAux.PrintTexto_Simples(mBlueControlPrinterAutoTeste,linha);

    linha = "Botao Inc =" +RegAutoTesteRelatorio.opBotInc.getItemDescricao()+'\n';
    PrinterAux.PrintTexto_Simples(mBlueControlPrinterAutoTeste,linha);

    linha = "Botao Dec =" +RegAutoTesteRelatorio.opBotDec.getItemDescricao()+'\n';
    PrinterAux.PrintTexto_Simples(mBlueControlPrinterAutoTeste,linha);

    // A negative voltage is written back as 0 in the report itself, not only in the printed line,
    // so later prints also see 0.
    if (RegAutoTesteRelatorio.iVoltagem_Capturada_1Casa < 0)
    {
        RegAutoTesteRelatorio.iVoltagem_Capturada_1Casa=0;
    }
    linha = "Voltagem (" + FormatacoesUtils.IntBlueBoxBatVoltsToStr1Casa(RegAutoTesteRelatorio.iVoltagem_Capturada_1Casa) + " V" + ")="
            +RegAutoTesteRelatorio.opVoltagem.getItemDescricao()+'\n';
    PrinterAux.PrintTexto_Simples(mBlueControlPrinterAutoTeste,linha);

    linha = "Sensor A" + "(" + RegAutoTesteRelatorio.iCaptura_Sns_A + ")="+RegAutoTesteRelatorio.opSensorA.getItemDescricao()+'\n';
    PrinterAux.PrintTexto_Simples(mBlueControlPrinterAutoTeste,linha);

    linha = "Sensor B" + "(" + RegAutoTesteRelatorio.iCaptura_Sns_B + ")="+RegAutoTesteRelatorio.opSensorB.getItemDescricao()+'\n';
    PrinterAux.PrintTexto_Simples(mBlueControlPrinterAutoTeste,linha);

    iLineSpacing = 20;
    BlueTx.TxPrinter_ByteArray( mBlueControlPrinterAutoTeste, PrinterPos.setLineSpacing(iLineSpacing));

    if ( RegAutoTesteRelatorio.isTudoOk() == true )
    {
        PrinterAux.PrintTexto_Simples(mBlueControlPrinterAutoTeste,"@@@@@@@@@@@@@@@@@@@@@@@@@@@@\n");
        PrinterAux.PrintTexto_Double_Bold(mBlueControlPrinterAutoTeste,"@@@ OK @@@\n");
        PrinterAux.PrintTexto_Simples(mBlueControlPrinterAutoTeste,"@@@@@@@@@@@@@@@@@@@@@@@@@@@@\n");
    } else {

        PrinterAux.PrintTexto_Simples(mBlueControlPrinterAutoTeste,"============================\n");
        PrinterAux.PrintTexto_Double_Bold(mBlueControlPrinterAutoTeste,"=== PANE\n");

        PrinterAux.PrintTexto_Simples(mBlueControlPrinterAutoTeste,"============================\n");
    }

    // Three empty double-size lines end the ticket after the footer.
    PrinterAux.PrintTexto_Double_Bold(mBlueControlPrinterAutoTeste,"\n");
    PrinterAux.PrintTexto_Double_Bold(mBlueControlPrinterAutoTeste,"\n");
    PrinterAux.PrintTexto_Double_Bold(mBlueControlPrinterAutoTeste,"\n");
}


    /**
     * Asks the host to pulse one button, then arms that button's 5 s timeout. The enum travels in
     * the message, so the timeout can tell which step it belongs to.
     */
    private void DisparaPulsoParaBotoeira(EnumBotaoBotoeira parBotao) {

        listenerExterno.onDisparaClickBotoeira(parBotao);
        sendMsg_What_Obj_ParaMainUI_PostDelayed(opMainUI_Botoeira_TimeOut, parBotao, 5000);
    }

/**
 * Fails a button step when its 5 s run out. The step check makes stale timeouts do nothing: if the
 * button already passed, the step has moved on. Outside the production flavor it returns at once,
 * so a run there never moves past a button step by timeout.
 */
private void ConfereTimeoutBotoeira(EnumBotaoBotoeira parBotao) {


    if ( FlavorUtils.isSoftProducao() == false )
    {
        return;
    }

    boolean bTimeOut = false;
    switch (parBotao)
    {
        case CTE_BOT_AUX:
            if ( RegAutoTesteFip.opPassoTeste.equals(EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_AUX) ) {
                RegAutoTesteRelatorio.opBotAux=EnumAutoTesteResult.CTE_TST_PANE_GERAL;
                bTimeOut = true;
            }

            break;

        case CTE_BOT_INC:
            if ( RegAutoTesteFip.opPassoTeste.equals(EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_INC) ) {
                RegAutoTesteRelatorio.opBotInc=EnumAutoTesteResult.CTE_TST_PANE_GERAL;
                bTimeOut = true;
            }
            break;

        case CTE_BOT_DEC:
            if ( RegAutoTesteFip.opPassoTeste.equals(EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_DEC) ) {
                RegAutoTesteRelatorio.opBotDec=EnumAutoTesteResult.CTE_TST_PANE_GERAL;
                bTimeOut = true;
            }
            break;
    }

    // Only a matching timeout logs and advances, and the next step starts right away from inside
    // the handler.
    if (bTimeOut ==true)
    {
        String texteErro = "Timeout Botão " + parBotao.getStrLegenda();
        AddErro(texteErro);
        ExecutaProximoPasso();
    }
}


    /**
     * Called after each external press with the step that this button tests. It returns unless the
     * production flavor is active and that step is current, so presses at any other time only
     * change the counts. When the whole three-button pattern matches, the step passes and the next
     * one starts.
     */
    private void ConfereClickBotao(int iCountBot, EnumPassoAutoTesteFIP parPasso_Para_Aux) {


    if ( FlavorUtils.isSoftProducao() == false )
    {
        return;
    }

    int iBotQtdeClick = parPasso_Para_Aux.getiBotQtdeClick();

    if ( RegAutoTesteFip.opPassoTeste.equals(parPasso_Para_Aux) == false )
    {
        return;
    }

    switch (parPasso_Para_Aux) {
        case CTE_PASSO_TESTA_BOT_AUX:

            if (isCheckBotoesPattern(parPasso_Para_Aux) == true)
            {
                AddLinha("OK:: Botão AUX");
                RegAutoTesteRelatorio.opBotAux = EnumAutoTesteResult.CTE_TST_OK;
                ExecutaProximoPasso();
            }

            break;

        case CTE_PASSO_TESTA_BOT_INC:
            if ( isCheckBotoesPattern(parPasso_Para_Aux) == true )
            {
                AddLinha("OK:: Botão MAIS");
                RegAutoTesteRelatorio.opBotInc = EnumAutoTesteResult.CTE_TST_OK;
                ExecutaProximoPasso();
            }
            break;

        case CTE_PASSO_TESTA_BOT_DEC:
            if ( isCheckBotoesPattern(parPasso_Para_Aux) == true )
            {
                AddLinha("OK:: Botão MENOS");
                RegAutoTesteRelatorio.opBotDec = EnumAutoTesteResult.CTE_TST_OK;
                ExecutaProximoPasso();
            }
            break;
    }
}



    // confere a contagem dos tres botoes esperada ate o passo informado
    private boolean isCheckBotoesPattern(EnumPassoAutoTesteFIP parPassoAux) {

    // Builds the exact totals expected on all three counters at the given step. Buttons already
    // tested, and the one under test, must sit at their start value plus their click quantity;
    // buttons not yet tested must still be at their start value. Suppose every start value were 0
    // and every click quantity 2: the INC step would pass only at Aux 2, Mais 2, Menos 0. The
    // counts are compared for equality, so one press too many, or a stray press on another button,
    // blocks the match, and the step can then end only by timeout.
    boolean bRetour = false;

    int iBotQtdeClick = parPassoAux.getiBotQtdeClick();
    int iQtdePassagem_PARTE1 =0;
    int iQtdePassagem_PARTE2 =0;
    int iQtdePassagem_PARTE3 =0;

    switch (parPassoAux) {
        case CTE_PASSO_TESTA_BOT_AUX:
            iQtdePassagem_PARTE1 = (EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_AUX.getiBotCountIni() + parPassoAux.getiBotQtdeClick());
            iQtdePassagem_PARTE2 = EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_INC.getiBotCountIni() ;
            iQtdePassagem_PARTE3 = EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_DEC.getiBotCountIni() ;
            break;

        case CTE_PASSO_TESTA_BOT_INC:
            iQtdePassagem_PARTE1 = (EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_AUX.getiBotCountIni() + EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_AUX.getiBotQtdeClick());
            iQtdePassagem_PARTE2 = (EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_INC.getiBotCountIni() + parPassoAux.getiBotQtdeClick()) ;
            iQtdePassagem_PARTE3 = EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_DEC.getiBotCountIni() ;
            break;

        case CTE_PASSO_TESTA_BOT_DEC:
            iQtdePassagem_PARTE1 = (EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_AUX.getiBotCountIni() + EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_AUX.getiBotQtdeClick());
            iQtdePassagem_PARTE2 = (EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_INC.getiBotCountIni() + EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_INC.getiBotQtdeClick()) ;
            iQtdePassagem_PARTE3 = (EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_DEC.getiBotCountIni() + EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_DEC.getiBotQtdeClick()) ;
            break;
    }

    if ( RegAutoTesteRelatorio.iCount_Botao_Aux == iQtdePassagem_PARTE1 )
    {
        if ( (RegAutoTesteRelatorio.iCount_Botao_Mais == iQtdePassagem_PARTE2 ) &&
                ( RegAutoTesteRelatorio.iCount_Botao_Menos == iQtdePassagem_PARTE3 )
                ) {
            bRetour = true;
        }
    }
    return bRetour;
}


    /**
     * Called both for live readings from RefreshBlueBoxAlimentacao and for the 5 s timeout (-1),
     * and acts only in the voltage step of a production build. A reading from 84 to 156 inclusive
     * passes and is stored. A reading outside that range, such as 83 or 157, does nothing, so the
     * step keeps waiting for a good reading or for the timeout.
     */
    private void ConfereVoltagemAutoTesteFip_SePrecisar(int parVoltagem_Capturada_1Casa)
    {
        if ( FlavorUtils.isSoftProducao() == false )
        {
            return;
        }

        if ( RegAutoTesteFip.opPassoTeste.equals(EnumPassoAutoTesteFIP.CTE_PASSO_VOTAGEM) ) {
            if ( parVoltagem_Capturada_1Casa == -1 )
            {
                RegAutoTesteRelatorio.opVoltagem = EnumAutoTesteResult.CTE_TST_PANE_GERAL;
                AddErro("Timeout voltagem");
                ExecutaProximoPasso();
            } else if ( ( parVoltagem_Capturada_1Casa >= CTE_VOLTES_MINIMO_UMA_CASA ) && ( parVoltagem_Capturada_1Casa <= CTE_VOLTES_MAXIMO_UMA_CASA ) )
            {
                RegAutoTesteRelatorio.opVoltagem = EnumAutoTesteResult.CTE_TST_OK;
                RegAutoTesteRelatorio.iVoltagem_Capturada_1Casa = parVoltagem_Capturada_1Casa;
                AddLinha("OK:: Tensão (volts)");
                ExecutaProximoPasso();
            }
        }
    }

    /**
     * Inclusive bounds for ConfereVoltagemAutoTesteFip_SePrecisar, in the same integer units as
     * the readings it receives.
     */
    private static final int CTE_VOLTES_MAXIMO_UMA_CASA = 156;
    private static final int CTE_VOLTES_MINIMO_UMA_CASA = 84;

    /**
     * Posted 500 ms after the popup shows. If isOrigemSnsBlue_Cfg is false, the box preference is
     * off, or the device address check fails, it offers to change the settings. On yes it stores
     * the new origin and box flag, tells the host, and continues with the pairing instructions and
     * the device list.
     */
    private void ConfereConfigSensorBlue_Part_A() {

        if ( ( mHodomControl.isOrigemSnsBlue_Cfg() == false ) || ( Model.getPreferences().isbBlue_B_Box_On() == false) || ( mHodomControl.getBlueSNS().isDeviceAdressOkx() == false) ) {

            Dlgs.DlgSimNaoColor( mContext,
                "Configuração",
                    "\nO [Sensor Blue] ou [Blue Box] não está selecionado na configuração.\n" +
                    "Escolher [ Origem do Hodômetro = Sensor Blue / Blue Box ] e \n" +
                    "[ Bluetooth | Conectar com Sensor Blue / Blue Box = Sim ]\n" +
                    "Podemos corrigir aqui automaticamente.\n" +
                    "Deseja corrigir a configuração ?",
                "SIM (recomendado)", "Não",
                   mContext.getResources().getColor(R.color.amarelo_1), new OnOkCancelDialogListener() {
                        @Override
                        public void onOk()
                        {

                            // Both values are persisted through Model.savePreferencesToHD before
                            // the host is notified through onSetouOrigemHodomBlueBox.
                            Model.getPreferences().setOpOrigemHodom(EnumOrigemHodom.opHodom_FROM_NANO_BOX_SNS_A);
                            Model.getPreferences().setbBlue_B_Box_On(true);
                            Model.savePreferencesToHD("corrige cfg sns blue");
                            listenerExterno.onSetouOrigemHodomBlueBox();
                            ConfereConfigSensorBlue_Bluetooth_Parte_B();
                        }

                    @Override
                        public void onCancel() {
                            Dlgs.ToastLong("Correção cancelada");
                        }
                    });
        }
    }

    /**
     * Shows the pairing instructions, and opens the device list only after the user presses OK on
     * them.
     */
    private void ConfereConfigSensorBlue_Bluetooth_Parte_B() {
        Dlgs.ShowAviso(mContext,"Na tela seguinte selecione seu Sensor Blue / Blue Box.\n" +
                "Se o eqto não aparecer na lista, será necessário fazer o pareamento.\n" +
                "Para parear:\n"+
                " :: Feche o App\n"+
                ":: Entre na Configuração do Android | Conexões | Bluetooth e click em Procurar.\n"+
                ":: O eqto deve aparecer na lista [ Dispositivos Disponíveis ].\n"+
                ":: Click no equipamento e digite o PIN ( impresso na etiqueta do eqto ).",
                new OnOkDialogListener() {
                    @Override
                    public void onOk()  {
                        DialogPopupBlueDeviceList(EnumComandoConfigListener.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE);
                    }
                });
    }


    /**
     * Judges the sensor captures in the sensor step of a production build. If both values are -1,
     * it treats this as a timeout and fails both sensors. Otherwise each capture is stored and
     * passes when it is within 20 of its target: 300 for A and 604 for B. In either case the step
     * advances, which ends the run.
     */
    private void ConfereSensor(int iCaptura_Sns_A, int iCaptura_Sns_B )
{
    if ( FlavorUtils.isSoftProducao() == false )
    {
        return;
    }

    if ( RegAutoTesteFip.opPassoTeste.equals(EnumPassoAutoTesteFIP.CTE_PASSO_SENSOR) ) {

        if (( iCaptura_Sns_A == -1) && ( iCaptura_Sns_B == -1))
        {
            RegAutoTesteRelatorio.opSensorA = EnumAutoTesteResult.CTE_TST_PANE_GERAL;
            RegAutoTesteRelatorio.opSensorB = EnumAutoTesteResult.CTE_TST_PANE_GERAL;
            AddErro("Timeout SENSORES");
        } else
        {
            RegAutoTesteRelatorio.iCaptura_Sns_A = iCaptura_Sns_A;
            RegAutoTesteRelatorio.iCaptura_Sns_B = iCaptura_Sns_B;

            // quantidade esperada de pulsos em cada sensor, tolerancia de 20
            if ( Math.abs (iCaptura_Sns_A - 300) < 20 )
            {
                // The bound is strict, so A passes from 281 to 319 and fails at 280 or 320.
                String texteErro = "OK:: Sensor A ("+iCaptura_Sns_A+" p)";
                AddLinha(texteErro);
                RegAutoTesteRelatorio.opSensorA = EnumAutoTesteResult.CTE_TST_OK;
            } else
            {
                String texteErro = "Qtde Sensor A ("+iCaptura_Sns_A+" p)";
                AddErro(texteErro);
                RegAutoTesteRelatorio.opSensorA = EnumAutoTesteResult.CTE_TST_PANE_GERAL;
            }

            // Same rule for B: values from 585 to 623 pass.
            if ( Math.abs( iCaptura_Sns_B - 604 ) < 20 )
            {
                String texteErro = "OK:: Sensor B ("+iCaptura_Sns_B+" p)";
                AddLinha(texteErro);
                RegAutoTesteRelatorio.opSensorB = EnumAutoTesteResult.CTE_TST_OK;
            } else
            {
                String texteErro = "Qtde Sensor B ("+iCaptura_Sns_B+" p)";
                AddErro(texteErro);
                RegAutoTesteRelatorio.opSensorB = EnumAutoTesteResult.CTE_TST_PANE_GERAL;
            }
        }
        ExecutaProximoPasso();
    }
}



    // –––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––––
    public float FormataVtf(Vtf parVueTransfo,
                            Rect parRectEndroid,
                            String parTextoLegenda,
                            String parTextoCalculeTailleMostMaisString,
                            int parTextColor,
                            TRegBordaCfg parBordaO // peut être à null !!
    )
    {
        // Styles a Vtf inside the given rectangle and returns the font size it chose. When
        // RectUtil.Vazio_Dummy flags the rectangle, it returns 0 without touching the view. The
        // legend is shown only for non-empty legend text, the size is fitted to the sample string,
        // and autosize is turned on only when that sample is empty. The text is cleared at the
        // end, so callers set their content afterwards.
        float fTextSize = 0; // on renvoie la taille de la fonte

        if (  RectUtil.Vazio_Dummy(parRectEndroid)) return 0;

        if (StringUtilTotem.StringVazia(parTextoLegenda) == true)
        {
            parVueTransfo.setbTemLegenda(false);
        } else
        {
            parVueTransfo.setbTemLegenda(true);
        }

        parVueTransfo.setLegendaColor(Color.WHITE);
        parVueTransfo.setLegendaText(parTextoLegenda);
        parVueTransfo.setLegendaFolgaAndSize(8, 30);
        parVueTransfo.setTextColor(parTextColor);
        parVueTransfo.setTextScaleX((float) 1.2);
        parVueTransfo.setLayoutParams(LayoutUtil.NovoFrameLayout(parRectEndroid));


        String stTemp = parTextoCalculeTailleMostMaisString;

        fTextSize = parVueTransfo.calcRefitTextSize("", stTemp,
                parRectEndroid.width(), parRectEndroid.height(),
                (float) 0.4, (float) 0.2, (int) 1000);
        parVueTransfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);

        parVueTransfo.setAutoSize(StringUtilTotem.StringVazia(stTemp));
        parVueTransfo.setText("");

        // Without a border config the view gets a plain black background.
        if (parBordaO != null) {
            parVueTransfo.setBackgroundDrawable(DrawUtils.RectRoundCorner(parBordaO));
        } else {
            parVueTransfo.setBackgroundColor(Color.BLACK);
        }

        return fTextSize;
    }


    /**
     * Must follow the constructor. It stores the listener and screen size, builds every rectangle,
     * applies them to the views, styles the texts and shows the window. A 500 ms delayed message
     * then runs the Bluetooth configuration check once the window is up.
     */
    public void showPopUp(DisplayMetrics DMetrics,
                          TRegBordaCfg parBordaO,
                          TelaUIRam parTelaUiRam,
                          OnPopupAutoTesteListener parListenerExterno) {

        mDisplayMetrics = DMetrics;
        listenerExterno = parListenerExterno;

        Drawable uneDrawable =  mContext.getResources().getDrawable(R.drawable.btn_slice_base_100_branco);

        Rect RectTela = new Rect(0, 0, mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
        Rect RectTelaOriginal = new Rect(RectTela);

        // Has to run before any of the setLayoutParams calls below, because it allocates the Rect
        // fields those calls read.
        CalculaRects(RectTela);

        FrameLayout.LayoutParams layoutParamsNovo = LayoutUtil.NovoFrameLayout(RectTelaOriginal);
        mFundoTela.setLayoutParams(layoutParamsNovo);
        mFundoTela.setBackgroundColor(mContext.getResources().getColor(R.color.laranja_escuro));

        float fFont = FormataVtf(mText_Titulo, RectTitulo, "", "", Color.BLACK, null);
        mText_Titulo.setBackgroundColor(mContext.getResources().getColor(R.color.laranja_medio));
        mText_Titulo.setText("AUTO TESTE ( Box )");


        //---------------------------------------------------------------------------------------

        frameContainer_AutoTeste_FIP.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_frameContainer_AutoTeste_FIP));

        mText_BlueNS.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_mText_BlueNS));
        mText_Blue_Contador_Passo.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_mText_Blue_Contador_Passo));

        // Each styled view gets a new TRegBordaCfg built from the caller's config, with its fill
        // set to black.
        TRegBordaCfg BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_Blue_Contador_Passo, Rect_mText_Blue_Contador_Passo,
                "PASSO", "", Color.WHITE, BordaO);
        mText_Blue_Contador_Passo.setLegendaColor(Color.WHITE);

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_BlueNS, Rect_mText_BlueNS, "NS em Teste", "", Color.WHITE, BordaO);
        mText_BlueNS.setLegendaColor(Color.WHITE);


        mText_AutoTeste_Passos.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_mText_AutoTeste_Passos));
        mText_AutoTeste_Passos.setBackgroundColor(Color.YELLOW);
        mText_AutoTeste_Passos.setTextColor(Color.BLACK);

        mText_BlueNS.setText("xx");
        mText_AutoTeste_Passos.setText("linha 1\n** linha 2\n***linha 3\n");
        mText_Blue_Contador_Passo.setText("zzz");


        btn_Busca_NS_Blue.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_btn_Busca_NS_Blue));
        BtnUtil.AjustaTextoBotao(btn_Busca_NS_Blue, "Copia",
                Rect_btn_Busca_NS_Blue, Color.BLACK);

        btn_Ini_AutoTeste_Simples.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_btn_Ini_AutoTeste_Simples));
        BtnUtil.AjustaTextoBotao(btn_Ini_AutoTeste_Simples, "SIMPLES",
                Rect_btn_Ini_AutoTeste_Simples, Color.YELLOW);


        btn_Teclado.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_btn_Teclado));
        BtnUtil.AjustaTextoBotao(btn_Teclado, "TEC",
                Rect_btn_Teclado, Color.BLACK);

        btn_Barras.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_btn_Barras));
        BtnUtil.AjustaTextoBotao(btn_Barras, "BARRAS",
                Rect_btn_Barras, Color.BLACK);


        btn_Imprimir.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_btn_A));
        BtnUtil.AjustaTextoBotao(btn_Imprimir, "Imp",
                Rect_btn_A, Color.BLACK);


        btn_B_TesteSns.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_btn_B));
        BtnUtil.AjustaTextoBotao(btn_B_TesteSns, "SNS",
                Rect_btn_B, Color.BLACK);

        // The whole auto-test block is visible only in the production flavor, and CalculaRects
        // also gives it space only there.
        if (FlavorUtils.isSoftProducao()==true)
        {
            frameContainer_AutoTeste_FIP.setVisibility(View.VISIBLE);
        } else {
            frameContainer_AutoTeste_FIP.setVisibility(View.GONE);
        }

        //---------------------------------------------------------------------------------------
        frameContainer_Bluetooth_Status.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_frameContainer_Bluetooth_Status));
        mText_Bluetooth_Status.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_mText_Bluetooth_Status));

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_Bluetooth_Status, Rect_mText_Bluetooth_Status,
                "", "", Color.WHITE, BordaO);
        mText_Bluetooth_Status.setLegendaColor(Color.WHITE);

        mText_Bluetooth_Status.setText("x-x-x");

        btn_User_Lista_Device.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_btn_User_Lista_Device));
        BtnUtil.AjustaImageViewBotaoSlice(mContext, btn_User_Lista_Device, Rect_btn_User_Lista_Device, true);

        //---------------------------------------------------------------------------------------
        frameContainer_Bateria.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Frame_Container_Bateria));
        mText_Bateria_Status.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Bateria_Status));

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_Bateria_Status, Rect_Bateria_Status,
                "", "", Color.WHITE, BordaO);
        mText_Bateria_Status.setLegendaColor(Color.WHITE);
        // TelaUIRam sizes the battery icon views from the icon rectangle through RegBateriaViews.
        parTelaUiRam.Resize_Bateriax(Rect_Icone_Bateria, RegBateriaViews);

        //---------------------------------------------------------------------------------------

        frameContainer_Sensores.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Frame_Container_Sensores));
        mFundo_Sensor_A.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Fundo_Sensor_A));
        mText_Info_Sensor_A.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Info_Sensor_A));
        mText_Count_Sensor_A.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Count_Sensor_A));

        // CalculaRects sets this rectangle to (0,0,0,0) for the FullRally flavor. When Vazio_Dummy
        // flags it, all three B views are hidden instead of laid out.
        if ( RectUtil.Vazio_Dummy(Rect_Count_Sensor_B) == true)
        {
            mFundo_Sensor_B.setVisibility(View.GONE);
            mText_Info_Sensor_B.setVisibility(View.GONE);
            mText_Count_Sensor_B.setVisibility(View.GONE);
        } else
        {
            mFundo_Sensor_B.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Fundo_Sensor_B));
            mText_Info_Sensor_B.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Info_Sensor_B));
            mText_Count_Sensor_B.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Count_Sensor_B));
        }


        mBtnImgSom.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_btn_Som_Final));
        BtnUtil.AjustaImageViewBotaoSlice(mContext, mBtnImgSom, Rect_btn_Som_Final, false);
        mBtnImgSom.setVisibility(View.VISIBLE);

        frameContainer_Blue_Volts.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_frameContainer_Blue_Volts));
        imgBlueVolts_Status.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_imgBlueVolts_Status));
        imgBlueVolts_Status.setVisibility(View.GONE);
        mText_BlueVolts_Titulo.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_mText_BlueVolts_Titulo));
        mText_BlueVolts_Rodape_Status.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_mText_BlueVolts_Rodape_Status));
        mText_BlueVolts_Media.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_mText_BlueVolts_Media));
        mText_BlueVolts_Pico.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_mText_BlueVolts_Pico));

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_BlueVolts_Media, Rect_mText_BlueVolts_Media,
                "VOLTAGEM (Err 25%)", "19.9 V", Color.WHITE, BordaO);
        mText_BlueVolts_Media.setLegendaColor(Color.WHITE);

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_BlueVolts_Pico, Rect_mText_BlueVolts_Pico,
                "PICO (Err 25%)", "19.9 V", Color.WHITE, BordaO);
        mText_BlueVolts_Pico.setLegendaColor(Color.WHITE);

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_BlueVolts_Titulo, Rect_mText_BlueVolts_Titulo,
                "", "", Color.WHITE, BordaO);

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_BlueVolts_Rodape_Status, Rect_mText_BlueVolts_Rodape_Status,
                "", "", Color.WHITE, BordaO);



        //---------------------------------------------------------------------------------------

        frameContainer_Botoes.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Frame_Container_Botoesx));

        imgBotao_Mais.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Botao_Mais));
        imgBotao_Menos.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Botao_Menos));
        imgBotao_Aux.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Botao_Aux));
        imgBotao_Aux_2.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Botao_Aux_2));

        // All four paddings come from the height of the Mais image: 18% for Mais and Menos, 20%
        // for Aux and Aux_2. A 100 px tall Mais image therefore gives 18 px and 20 px.
        int margem = (int) ( (float)  Rect_Botao_Mais.height() * 0.18f);
        imgBotao_Mais.setPadding(margem ,margem ,margem ,margem );
        int margemMenos = (int) ( (float)  Rect_Botao_Mais.height() * 0.18f);
        imgBotao_Menos.setPadding(margemMenos, margemMenos, margemMenos ,margemMenos );

        int margemAux = (int) ( (float)  Rect_Botao_Mais.height() * 0.2f);
        imgBotao_Aux.setPadding(margemAux ,margemAux ,margemAux ,margemAux );
        int margemAux2 = (int) ( (float)  Rect_Botao_Mais.height() * 0.2f);
        imgBotao_Aux_2.setPadding(margemAux2 ,margemAux2 ,margemAux2 ,margemAux2 );


        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_Count_Mais, Rect_Text_Count_Mais,
                "QTDE TOQUE", "", Color.YELLOW, BordaO);
        mText_Count_Mais.setLegendaColor(Color.WHITE);

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_Count_Menos, Rect_Text_Count_Menos,
                "QTDE TOQUE", "", Color.YELLOW, BordaO);
        mText_Count_Menos.setLegendaColor(Color.WHITE);

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_Count_Aux, Rect_Text_Count_Aux,
                "QTDE TOQUE", "", Color.YELLOW, BordaO);
        mText_Count_Aux.setLegendaColor(Color.WHITE);

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_Count_Aux_2, Rect_Text_Count_Aux_2,
                "QTDE TOQUE", "", Color.YELLOW, BordaO);
        mText_Count_Aux_2.setLegendaColor(Color.WHITE);

        // ---------------------------------------------------------------------------------

        frameContainer_Dados_Nano_GPS.setLayoutParams(LayoutUtil.NovoFrameLayout(Rect_Frame_Container_Dados_Nano_GPS));
        frameContainer_Dados_Nano_GPS.setBackgroundColor(Color.BLACK);

        // The debug text is placed at the frame's own origin, because it sits inside that frame.
        Rect RectZero = new Rect(Rect_Frame_Container_Dados_Nano_GPS);
        RectUtil.TopLeftZero(RectZero);
        mText_debug_nano_gps.setLayoutParams(LayoutUtil.NovoFrameLayout(RectZero));
        mText_debug_nano_gps.setText("dadda\nkjgnsfgjksbn\ngfgffg");
        mText_debug_nano_gps.setTextColor(Color.WHITE);

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_Info_Sensor_A, Rect_Info_Sensor_A, "xxx", "", Color.WHITE, BordaO);
        mText_Info_Sensor_A.setLegendaColor(Color.WHITE);

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_Count_Sensor_A, Rect_Count_Sensor_A, "QTDE PULSO", "", Color.YELLOW, BordaO);
        mText_Count_Sensor_A.setLegendaColor(Color.WHITE);

        BordaO = new TRegBordaCfg(parBordaO);
        BordaO.setiCor_FundoShape(Color.BLACK);
        fFont = FormataVtf(mText_Info_Sensor_B, Rect_Info_Sensor_B, "xxx", "", Color.WHITE, BordaO);
        mText_Info_Sensor_B.setLegendaColor(Color.WHITE);

        if ( RectUtil.Vazio_Dummy(Rect_Count_Sensor_B) == false)
        {
            BordaO = new TRegBordaCfg(parBordaO);
            BordaO.setiCor_FundoShape(Color.BLACK);
            fFont = FormataVtf(mText_Count_Sensor_B, Rect_Count_Sensor_B, "QTDE PULSO", "", Color.YELLOW, BordaO);
            mText_Count_Sensor_B.setLegendaColor(Color.WHITE);
        }

        // Sound is switched on at every show, whatever state it was in before.
        bSomOn = true;
        RefreshSom();

        mDrawableFundoSelected = uneDrawable;
        RefreshHelp();
        RefreshModo();
        RefreshTudo();

        // The background and focusable false are set before showAtLocation, so they apply to this
        // showing.
        PopupWindowGlobal.setBackgroundDrawable(new BitmapDrawable());
        PopupWindowGlobal.setFocusable(false);

        PopupWindowGlobal.showAtLocation(popUpLayout, Gravity.CENTER, 0, 0);

        // Delayed so that the configuration dialog opens after the popup is on screen.
        sendMsg_What_Tipo_ParaMainUI_PostDelayed(opMainUI_VerificaConfigSensorBlue, -1, 500);
    }


    /**
     * Builds every rectangle from the screen rect. It makes a title band, in production a
     * Bluetooth band under it, and then a body that production splits between the status column
     * and the auto-test area. The status column is cut into ten rows, shared out to the buttons,
     * sensors, battery and voltage, and each group is then split into its own parts. Distances are
     * millimetres converted to pixels, so the layout follows screen density.
     */
    private void CalculaRects(Rect parCorpo) {

        // margem is 10 mm in pixels and sets the band heights: the title takes 0.7 of it and the
        // Bluetooth band 1.0, that is 7 mm and 10 mm.
        int margem = PxDpUtil.convertMMToPx(10.0f, mContext).x ;

        Rect PartBluetooth = new Rect();
        Rect PartBotoes = new Rect();
        Rect PartSensores = new Rect();
        Rect PartBateria = new Rect();
        Rect PartBlueVolts = new Rect();

        RectTitulo = new Rect(0,0,0,0);
        Rect_Frame_Container_Botoesx = new Rect(0, 0, 0, 0);

        Rect_Botao_Mais = new Rect(0, 0, 0, 0);
        Rect_Botao_Menos = new Rect(0, 0, 0, 0);
        Rect_Botao_Aux = new Rect(0, 0, 0, 0);
        Rect_Botao_Aux_2 = new Rect(0, 0, 0, 0);

        Rect_Frame_Container_Dados_Nano_GPS = new Rect(0, 0, 0, 0);


        Rect_Text_Count_Mais = new Rect(0, 0, 0, 0);
        Rect_Text_Count_Menos = new Rect(0, 0, 0, 0);
        Rect_Text_Count_Aux = new Rect(0, 0, 0, 0);
        Rect_Text_Count_Aux_2 = new Rect(0, 0, 0, 0);


        Rect_Frame_Container_Sensores = new Rect(0, 0, 0, 0);
        Rect_Fundo_Sensor_A = new Rect(0,0,0,0);
        Rect_Info_Sensor_A = new Rect(0,0,0,0);
        Rect_Count_Sensor_A = new Rect(0,0,0,0);

        Rect_Fundo_Sensor_B = new Rect(0,0,0,0);
        Rect_Info_Sensor_B = new Rect(0,0,0,0);
        Rect_Count_Sensor_B = new Rect(0,0,0,0);

        Rect_btn_Som_Final = new Rect(0, 0, 0, 0);

        Rect_btn_Som_Parte_Cima = new Rect(0, 0, 0, 0);
        Rect_btn_Som_Parte_Baixa= new Rect(0, 0, 0, 0);

        Rect_frameContainer_Bluetooth_Status = new Rect(0, 0, 0, 0);
        Rect_mText_Bluetooth_Status = new Rect(0, 0, 0, 0);
        Rect_btn_User_Lista_Device = new Rect(0, 0, 0, 0);

        Rect_Frame_Container_Bateria = new Rect(0, 0, 0, 0);
        Rect_Bateria_Status = new Rect(0, 0, 0, 0);
        Rect_Icone_Bateria = new Rect(0, 0, 0, 0);

        Rect_frameContainer_AutoTeste_FIP = new Rect(0, 0, 0, 0);
        Rect_mText_BlueNS = new Rect(0, 0, 0, 0);
        Rect_mText_AutoTeste_Passos = new Rect(0, 0, 0, 0);
        Rect_mText_Blue_Contador_Passo = new Rect(0, 0, 0, 0);
        Rect_btn_Busca_NS_Blue = new Rect(0, 0, 0, 0);
        Rect_btn_Ini_AutoTeste_Simples = new Rect(0, 0, 0, 0);
        Rect_btn_Teclado = new Rect(0, 0, 0, 0);
        Rect_btn_Barras = new Rect(0, 0, 0, 0);
        Rect_btn_A = new Rect(0, 0, 0, 0);
        Rect_btn_B= new Rect(0, 0, 0, 0);

        Rect_frameContainer_Blue_Volts = new Rect(0, 0, 0, 0);
        Rect_imgBlueVolts_Status = new Rect(0, 0, 0, 0);
        Rect_mText_BlueVolts_Titulo = new Rect(0, 0, 0, 0);
        Rect_mText_BlueVolts_Rodape_Status = new Rect(0, 0, 0, 0);
        Rect_mText_BlueVolts_Media = new Rect(0, 0, 0, 0);
        Rect_mText_BlueVolts_Pico = new Rect(0, 0, 0, 0);

        // folga is 0.8 mm in pixels. It is the gap used to inset rows and parts, and it is doubled
        // between bands.
        int folga = PxDpUtil.convertMMToPx(0.8f, mContext).x;


        RectTitulo.set(parCorpo);
        RectTitulo.bottom = RectTitulo.top + (int) (0.7 * margem);


        Rect RectDatasHoras = new Rect(0, 0, 0, 0);
        Rect RectDesenvoler = new Rect(0, 0, 0, 0);

        // Outside production the Bluetooth band stays (0,0,0,0), and the body starts right under
        // the title.
        if ( FlavorUtils.isSoftProducao() == true ) {

            RectDesenvoler.set(parCorpo);
            RectDesenvoler.top = RectTitulo.bottom;
            RectDesenvoler.bottom = RectDesenvoler.top + (int) (1 * margem);
        }

        Rect RectCorpo = new Rect(parCorpo);

        if ( FlavorUtils.isSoftProducao() == true ) {
            RectCorpo.top = RectDesenvoler.bottom;
        }
         else {
            RectCorpo.top = RectTitulo.bottom;
        }

        RectUtil.TiraTodosLados(RectCorpo, folga*2);

        Rect RectCorpoCopia = new Rect(RectCorpo);

        Rect RectAutoTesteArea = new Rect(0,0,0,0);

        // Only production splits the body. Otherwise RectCorpoCopia keeps the whole body and
        // RectAutoTesteArea stays at (0,0,0,0).
        if ( FlavorUtils.isSoftProducao() == true )
            RectUtil.DistribuiHorizontal(RectCorpoCopia, RectAutoTesteArea, RectCorpo, (float) 0.0, true);

        if ( RectUtil.Vazio_Dummy(RectAutoTesteArea) == false ) {
            RectUtil.TiraEsq(RectAutoTesteArea, folga*2);
            Rect_frameContainer_AutoTeste_FIP.set(RectAutoTesteArea);
            Rect RectAutoTesteZero = new Rect(Rect_frameContainer_AutoTeste_FIP);
            RectUtil.TopLeftZero(RectAutoTesteZero);

            ArrayList<Rect> liSubA = new ArrayList<Rect>();
            // The test area is cut into ten rows: NS, step, two rows of three buttons each, and
            // rows 4 to 9 merged for the step log.
            RectUtil.DistribuiVertical_N(liSubA, 10, RectAutoTesteZero, false);
            Rect_mText_BlueNS.set(liSubA.get(0));

            Rect_mText_Blue_Contador_Passo.set(liSubA.get(1));

            RectUtil.DistribuiHorizontalTres(Rect_btn_Busca_NS_Blue, Rect_btn_Ini_AutoTeste_Simples, Rect_btn_A,
                    liSubA.get(2),
                    (float) 0.0, true);

            RectUtil.DistribuiHorizontalTres(Rect_btn_Teclado, Rect_btn_Barras, Rect_btn_B,
                    liSubA.get(3),
                    (float) 0.0, true);

            Rect_mText_AutoTeste_Passos.set(RectUtil.JuntaRect(liSubA.get(4), liSubA.get(9)));
            }

            ArrayList<Rect> liSub = new ArrayList<Rect>();
            RectUtil.DistribuiVertical_N(liSub, 10, RectCorpoCopia, false);

        // In production the Bluetooth status moves to the band under the title, and the buttons
        // get rows 0 to 3. Otherwise Bluetooth takes row 0 and the buttons take rows 1 to 3.
        // Sensors, battery and voltage always take rows 4-5, 6-7 and 8-9.
        if ( FlavorUtils.isSoftProducao() == true  ) {
            PartBluetooth.set(RectDesenvoler);
            PartBotoes.set(RectUtil.JuntaRect(liSub.get(0),  liSub.get(3)));
        } else {
            PartBluetooth.set(liSub.get(0));
            PartBotoes.set(RectUtil.JuntaRect(liSub.get(1), liSub.get(3)));
        }

            PartSensores.set(RectUtil.JuntaRect(liSub.get(4), liSub.get(5)));
            PartBateria.set(RectUtil.JuntaRect(liSub.get(6), liSub.get(7)));
            PartBlueVolts.set(RectUtil.JuntaRect(liSub.get(8), liSub.get(9)));


            // Bottom gaps separate the stacked groups. The voltage group comes last and keeps its
            // full height.
            RectUtil.TiraBaixo(PartBluetooth, folga*2);
            RectUtil.TiraBaixo(PartBotoes, folga*2);
            RectUtil.TiraBaixo(PartSensores, folga*2);
            RectUtil.TiraBaixo(PartBateria, folga*2);


            // -----------------------------------------------------------------------------------
            Rect_frameContainer_Bluetooth_Status.set(PartBluetooth);

            Rect MonBlue = new Rect(Rect_frameContainer_Bluetooth_Status);
            RectUtil.TopLeftZero(MonBlue);

            Rect MonBlueSaufBouttonListBleuExterne = new Rect(MonBlue);
            RectUtil.TiraTodosLados(MonBlueSaufBouttonListBleuExterne, folga);

            // Inside the inset band, weight 0.83 goes to the status text and the rest to the
            // device list button.
            RectUtil.DistribuiHorizontalPesoEsq(
                    Rect_mText_Bluetooth_Status,
                    (float) 0.83,
                    Rect_btn_User_Lista_Device,
                    MonBlueSaufBouttonListBleuExterne, (float) 0.0, true);
            RectUtil.Enquadra(Rect_btn_User_Lista_Device);

            // -----------------------------------------------------------------------------------


        Rect RectBoutons = new Rect(PartBotoes);

        Rect_Frame_Container_Botoesx.set(RectBoutons);
        Rect RectBoutonsBlanc = new Rect(Rect_Frame_Container_Botoesx);
        RectUtil.TopLeftZero(RectBoutonsBlanc);

        Rect Rect_Botao_Aux_Area = new Rect(0, 0, 0, 0);
        Rect Rect_Botao_Mais_Area = new Rect(0, 0, 0, 0);
        Rect Rect_Botao_Menos_Area = new Rect(0, 0, 0, 0);
        Rect Rect_Botao_Aux_2_Area = new Rect(0, 0, 0, 0);

        // Four rows for the buttons, in argument order Mais, Aux, Menos, Aux_2. Each row then
        // gives weight 0.4 to the button image and the rest to its count text.
        RectUtil.DistribuiVerticalQuatro(Rect_Botao_Mais_Area, Rect_Botao_Aux_Area, Rect_Botao_Menos_Area, Rect_Botao_Aux_2_Area, RectBoutonsBlanc);

        RectUtil.TiraTodosLados(Rect_Botao_Mais_Area, folga);
        RectUtil.TiraTodosLados(Rect_Botao_Menos_Area, folga);
        RectUtil.TiraTodosLados(Rect_Botao_Aux_Area, folga);
        RectUtil.TiraTodosLados(Rect_Botao_Aux_2_Area, folga);

        RectUtil.DistribuiHorizontalPesoEsq(
                Rect_Botao_Mais,
                0.4f,
                Rect_Text_Count_Mais,
                Rect_Botao_Mais_Area,
                0,
                true);


        RectUtil.DistribuiHorizontalPesoEsq(
                Rect_Botao_Menos,
                0.4f,
                Rect_Text_Count_Menos,
                Rect_Botao_Menos_Area,
                0,
                true);



        RectUtil.DistribuiHorizontalPesoEsq(
                Rect_Botao_Aux,
                0.4f,
                Rect_Text_Count_Aux,
                Rect_Botao_Aux_Area,
                0,
                true);

        RectUtil.DistribuiHorizontalPesoEsq(
                Rect_Botao_Aux_2,
                0.4f,
                Rect_Text_Count_Aux_2,
                Rect_Botao_Aux_2_Area,
                0,
                true);



        RectUtil.Enquadra(Rect_Botao_Mais);
        RectUtil.Enquadra(Rect_Botao_Menos);
        RectUtil.Enquadra(Rect_Botao_Aux);
        RectUtil.Enquadra(Rect_Botao_Aux_2);


        Rect_Frame_Container_Dados_Nano_GPS.set(RectDatasHoras);


        Rect_Frame_Container_Sensores.set(PartSensores);
        Rect RectLinhaATodUnique = new Rect(Rect_Frame_Container_Sensores);
        RectUtil.TopLeftZero(RectLinhaATodUnique);

        RectUtil.TiraTodosLados(RectLinhaATodUnique, folga);

        float fPoids = (float) 0.5;
        // The sensor block is split 0.5 between the A and B rows. Each row then gets three parts,
        // with weight 0.45 for the info text in the middle and the outer parts holding the sound
        // part and the count.
        RectUtil.DistribuiVerticalPesoCima(Rect_Fundo_Sensor_A, fPoids, Rect_Fundo_Sensor_B, RectLinhaATodUnique, true);

        fPoids = (float) 0.45;
        RectUtil.DistribuiHorizontalTresPesoMeio(Rect_btn_Som_Parte_Cima, Rect_Info_Sensor_A, fPoids, Rect_Count_Sensor_A, Rect_Fundo_Sensor_A,
                0, true);

        RectUtil.DistribuiHorizontalTresPesoMeio(Rect_btn_Som_Parte_Baixa, Rect_Info_Sensor_B, fPoids, Rect_Count_Sensor_B, Rect_Fundo_Sensor_B,
                0, true);

        RectUtil.TiraTodosLados(Rect_Info_Sensor_A, folga);
        RectUtil.TiraTodosLados(Rect_Count_Sensor_A, folga);

        // The two sound parts, one from each row, are merged so that a single sound button spans
        // both rows.
        Rect_btn_Som_Final.set(RectUtil.JuntaRect(Rect_btn_Som_Parte_Cima, Rect_btn_Som_Parte_Baixa));
        RectUtil.TiraTodosLados(Rect_btn_Som_Final, folga);

        RectUtil.TiraTodosLados(Rect_Info_Sensor_B, folga);
        RectUtil.TiraTodosLados(Rect_Count_Sensor_B, folga);

        // Zeroing the B count rectangle here is what hides the B row in showPopUp for this flavor.
        if ( FlavorUtils.isSoftFullRally_EvoLink_SensorBlue_BlueBox() == true ) {
            Rect_Count_Sensor_B.set(0, 0, 0, 0);
        }


        Rect_Frame_Container_Bateria.set(PartBateria);
        Rect RectBateriaBlanc = new Rect(Rect_Frame_Container_Bateria);
        RectUtil.TopLeftZero(RectBateriaBlanc);



        Rect RectIcone = new Rect();
        Rect RectStatus= new Rect();

        fPoids = (float) 0.6;
        // Battery block: weight 0.6 goes to the icon rectangle and the rest to the status text.
        // The icon then loses 2×folga at the sides and at the top.
        RectUtil.DistribuiVerticalPesoCima(RectIcone, fPoids, RectStatus, RectBateriaBlanc, true);

        Rect_Icone_Bateria.set(RectIcone);
        RectUtil.TiraDirEsq(Rect_Icone_Bateria, 2 * folga);
        RectUtil.TiraCima(Rect_Icone_Bateria, 2 * folga);


        Rect_Bateria_Status.set(RectStatus);
        RectUtil.TiraTodosLados(Rect_Bateria_Status, folga);


        // -----------------------------------------------------------------------------------
        // Para Blue Box Volts
        // -----------------------------------------------------------------------------------

        Rect_frameContainer_Blue_Volts.set(PartBlueVolts);

        Rect RectBlueVoltsBlanc = new Rect(Rect_frameContainer_Blue_Volts);
        RectUtil.TopLeftZero(RectBlueVoltsBlanc);

        Rect RectMeio = new Rect();

        fPoids = (float) 0.5;
        // Voltage block: title, middle and footer, with weight 0.5 for the middle. The middle is
        // then split 0.5 between average and peak, and each of those is trimmed on its right by
        // folga.
        RectUtil.DistribuiVerticalTresPesoMeio(Rect_mText_BlueVolts_Titulo, RectMeio, fPoids, Rect_mText_BlueVolts_Rodape_Status, RectBlueVoltsBlanc, true);

        RectUtil.TiraTodosLados(Rect_mText_BlueVolts_Titulo, folga);
        RectUtil.TiraTodosLados(Rect_mText_BlueVolts_Rodape_Status, folga);

        RectUtil.TiraDirEsq(RectMeio, folga);

        Rect CopiaMeio = new Rect();
        CopiaMeio.set(RectMeio);
        RectUtil.DistribuiHorizontalPesoEsq(Rect_mText_BlueVolts_Media, (float) 0.5, Rect_mText_BlueVolts_Pico,
                CopiaMeio, 0, true);

        RectUtil.TiraDir(Rect_mText_BlueVolts_Media, folga);
        RectUtil.TiraDir(Rect_mText_BlueVolts_Pico, folga);

        RectUtil.Enquadra(Rect_imgBlueVolts_Status);

    }



    /**
     * Repaints every live value from the fields and the report: button counts, sensor counts, info
     * legends and the debug text. A button count turns green once it differs from its reference,
     * which is the per-step start value in production and 0 otherwise. Aux_2 turns green above 0,
     * and the sensor counts are green above 0 and yellow otherwise.
     */
    public void RefreshTudo()
    {

        mText_Count_Mais.setText("" + RegAutoTesteRelatorio.iCount_Botao_Mais);
        mText_Count_Menos.setText("" + RegAutoTesteRelatorio.iCount_Botao_Menos);
        mText_Count_Aux.setText("" + RegAutoTesteRelatorio.iCount_Botao_Aux);
        mText_Count_Aux_2.setText("" + RegAutoTesteRelatorio.iCount_Botao_Aux_2);

        mText_Count_Mais.setTextColor(Color.YELLOW);
        mText_Count_Menos.setTextColor(Color.YELLOW);
        mText_Count_Aux.setTextColor(Color.YELLOW);
        mText_Count_Aux_2.setTextColor(Color.YELLOW);

        int iCount_Mais = 0;
        int iCount_Menos = 0;
        int iCount_Aux = 0;


        if ( FlavorUtils.isSoftProducao() == true ) {
            iCount_Mais=EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_INC.getiBotCountIni();
            iCount_Menos=EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_DEC.getiBotCountIni();
            iCount_Aux=EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_AUX.getiBotCountIni();
        }

        if ( RegAutoTesteRelatorio.iCount_Botao_Mais != iCount_Mais) {
            mText_Count_Mais.setTextColor(mContext.getResources().getColor(R.color.verde_claro));
        }

        if ( RegAutoTesteRelatorio.iCount_Botao_Menos != iCount_Menos) {
            mText_Count_Menos.setTextColor(mContext.getResources().getColor(R.color.verde_claro));
        }

        if ( RegAutoTesteRelatorio.iCount_Botao_Aux != iCount_Aux) {
            mText_Count_Aux.setTextColor(mContext.getResources().getColor(R.color.verde_claro));
        }

        if ( RegAutoTesteRelatorio.iCount_Botao_Aux_2 > 0) {
            mText_Count_Aux_2.setTextColor(mContext.getResources().getColor(R.color.verde_claro));
        }

        // Both sensor info legends show the same preference value.
        mText_Info_Sensor_A.setLegendaText("W " + Model.getPreferences().getiW_A_SensorBlue());
        mText_Info_Sensor_A.setText("Box Sensor A");

        mText_Count_Sensor_A.setText(""+iCount_Sensor_A);
        if ( iCount_Sensor_A > 0 ) {
            mText_Count_Sensor_A.setTextColor(mContext.getResources().getColor(R.color.verde_claro));
        }
        else
        {
            mText_Count_Sensor_A.setTextColor(Color.YELLOW);
        }

        mText_Info_Sensor_B.setLegendaText("W " + Model.getPreferences().getiW_A_SensorBlue());
        mText_Info_Sensor_B.setText("Box Sensor B");

        mText_Count_Sensor_B.setText(""+iCount_Sensor_B);
        if ( iCount_Sensor_B > 0 ) {
            mText_Count_Sensor_B.setTextColor(mContext.getResources().getColor(R.color.verde_claro));
        }
        else
        {
            mText_Count_Sensor_B.setTextColor(Color.YELLOW);
        }

        Lg.LoggerCONTROL(true, 3, 2,"DATE_GPS", "dtGPSNanoBoxDateTime.getTimeInMillis()="+ dtGPSNanoBoxDateTime.getTimeInMillis());

            String textDebut;

            // The time values 1 ms and 2 ms get fixed texts instead of a formatted date; any other
            // value is formatted as date and time.
            if ( dtGPSNanoBoxDateTime.getTimeInMillis() == 1l )
            {
                textDebut = "GPS SEM DATA TIME SINAL";
            }
            else if ( dtGPSNanoBoxDateTime.getTimeInMillis() == 2l )
            {
                textDebut = "ESQUISITO";
            }
            else
            {
                textDebut = "XXCal=" +  FormatCalendar.CalendarToStr(dtGPSNanoBoxDateTime, EnumCalFormat.opCAL_DataHMS);
            }
        // The debug block shows speed, GPS time, charger state and battery voltage from the copies
        // kept by the update methods. It turns green while isGPSSeMexendo reports movement.
        String Texto = "iVelGpsSeca1Casa=" + iVelGpsSeca1Casa
                +"\n"
                +textDebut
                + "\n"
                + EnumChargerOperacao.fromTag(COPIA_iChargerOperacao).getItemDescricao()
                + "\n"
                + "BatLiIon=" + FormatacoesUtils.IntBlueBoxBatVoltsToStr1Casa(COPIA_iVolt1CasaBlueBox_Bat_LiIon_SECO)+" V";


            mText_debug_nano_gps.setText(Texto);
            if ( isGPSSeMexendo() == true )
            {
                mText_debug_nano_gps.setTextColor(mContext.getResources().getColor(R.color.verde_claro));
            } else
            {
                mText_debug_nano_gps.setTextColor(Color.YELLOW);
            }

    }



    /**
     * Shows the average and peak, raising negative values to 0 in the caller's record itself, then
     * passes the average to the voltage checker so a running test sees the same clamped value. The
     * footer is green and reads OK only when both flags hold. A low minimum is reported before a
     * high peak, and only the failing number turns red.
     */
    public void RefreshBlueBoxAlimentacao(TRegBlueBoxEnergiaDados CopiaRegBlueBoysEnergies)
    {

    mText_BlueVolts_Titulo.setText("Box Tensão de Entrada");

    if ( CopiaRegBlueBoysEnergies.iVoltsUmaCasaBlackBoxMedia_Para_Visual < 0 ) CopiaRegBlueBoysEnergies.iVoltsUmaCasaBlackBoxMedia_Para_Visual = 0;
    if ( CopiaRegBlueBoysEnergies.iVoltsUmaCasaBlackBoxMaxima < 0 ) CopiaRegBlueBoysEnergies.iVoltsUmaCasaBlackBoxMaxima = 0;

    mText_BlueVolts_Media.setText(FormatacoesUtils.IntBlueBoxBatVoltsToStr1Casa(CopiaRegBlueBoysEnergies.iVoltsUmaCasaBlackBoxMedia_Para_Visual)+" V");
    mText_BlueVolts_Pico.setText(FormatacoesUtils.IntBlueBoxBatVoltsToStr1Casa(CopiaRegBlueBoysEnergies.iVoltsUmaCasaBlackBoxMaxima) +" V");

    mText_BlueVolts_Media.setTextColor(Color.WHITE);
    mText_BlueVolts_Pico.setTextColor(Color.WHITE);

        // This call can finish the voltage step and start the sensor step at once, before the rest
        // of this method repaints the footer.
        ConfereVoltagemAutoTesteFip_SePrecisar(CopiaRegBlueBoysEnergies.iVoltsUmaCasaBlackBoxMedia_Para_Visual);
        mText_BlueVolts_Rodape_Status.setTextColor(mContext.getResources().getColor(R.color.verde_claro));

    if ( ( CopiaRegBlueBoysEnergies.bVoltsMinimoOk == true) && ( CopiaRegBlueBoysEnergies.bPicoOk == true) )
    {
        mText_BlueVolts_Rodape_Status.setText("Box energia OK");
    } else
    {
        if ( CopiaRegBlueBoysEnergies.bVoltsMinimoOk == false)
        {
            mText_BlueVolts_Rodape_Status.setText("VOLTAGEM BAIXA !");
            mText_BlueVolts_Rodape_Status.setTextColor(mContext.getResources().getColor(R.color.vermelho_claro));
            mText_BlueVolts_Media.setTextColor(mContext.getResources().getColor(R.color.vermelho_claro));
        }  else
        {
            if (CopiaRegBlueBoysEnergies.bPicoOk == false) {
                mText_BlueVolts_Rodape_Status.setText("PICO MUITO ALTO !!");
                mText_BlueVolts_Rodape_Status.setTextColor(mContext.getResources().getColor(R.color.vermelho_claro));
                mText_BlueVolts_Pico.setTextColor(mContext.getResources().getColor(R.color.vermelho_claro));
            }
        }
    }
}

    private void RefreshSom() {

        if ( bSomOn==true)
        {
            mBtnImgSom.setImageBitmap(bitmapSomON);
        } else
        {
            mBtnImgSom.setImageBitmap(bitmapSomOFF);
        }
    }


    public void RefreshHelp() {
    }
    public void RefreshModo() {
    }


    public void RefreshBateriaTexto(
            String parTexto)
    {
        mText_Bateria_Status.setText(parTexto);
    }

    /**
     * FullRally pulse path. The total is the odometer count times the W preference plus the
     * partial count, measured from a baseline set on the first call. For example, W 1000, iOdom 3
     * and iA 250 give 3250. With a baseline of 1000 and a later total of 6200, the difference 5200
     * is divided by 2500 as ints, giving 2, before Math.round sees it. A negative result re-zeroes
     * the baselines.
     */
    public void SensorUpdate_FullRally_BlueBox(int iOdom, int iA)
    {

        iQtdePulsos_Atual_A = iOdom * Model.getPreferences().getiW_A_SensorBlue() + iA;

        if ( iQtdePulsos_A_Inicial == -1) iQtdePulsos_A_Inicial = iQtdePulsos_Atual_A;
        iCount_Sensor_A = Math.round((iQtdePulsos_Atual_A - iQtdePulsos_A_Inicial )/2500);

        if ( iCount_Sensor_A != iCount_Sensor_A_SAVE ) {

            if ( FlavorUtils.isSoftProducao() == false )
                {
                    if (bSomOn == true) {
                        Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                    }
                }

            iCount_Sensor_A_SAVE = iCount_Sensor_A;
        }

        if ( iCount_Sensor_A < 0 ) Zera_Sensor_Contagem();

        RefreshTudo();
    }

    /**
     * True once the speed reaches one whole unit: 9 gives floor(0.9) = 0 and false, while 10 gives
     * 1 and true.
     */
    public boolean isGPSSeMexendo()
    {
        boolean bRetour;

        // velocidade com uma casa decimal
        if ( (Math.floor((double) iVelGpsSeca1Casa /10))  > 0)
        {
            bRetour = true;
        } else
        {
            bRetour = false;
        }
        return bRetour;
    }


    /**
     * NanoBox path. Each counter is the raw difference from its own baseline and beeps on change
     * only outside production with sound on. A negative difference on either counter re-zeroes
     * both sensors through Zera_Sensor_Contagem, not only the one that went negative.
     */
    private void SensorUpdate_NavTotem_NanoBox(TRegToRefreshHodom parRefreshHodom)
    {

        iQtdePulsos_Atual_A = parRefreshHodom.iCntPulA;
        if ( iQtdePulsos_A_Inicial == -1) iQtdePulsos_A_Inicial = iQtdePulsos_Atual_A;

        iCount_Sensor_A = iQtdePulsos_Atual_A - iQtdePulsos_A_Inicial;

        if ( iCount_Sensor_A != iCount_Sensor_A_SAVE ) {
            if ( FlavorUtils.isSoftProducao() == false )
            {
                if (bSomOn == true) {
                    Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
                }
            }

            iCount_Sensor_A_SAVE = iCount_Sensor_A;
        }

        if ( iCount_Sensor_A < 0 ) Zera_Sensor_Contagem();


        iQtdePulsos_Atual_B = parRefreshHodom.iCntPulB;
        if ( iQtdePulsos_B_Inicialx == -1) iQtdePulsos_B_Inicialx = iQtdePulsos_Atual_B;

        iCount_Sensor_B = iQtdePulsos_Atual_B - iQtdePulsos_B_Inicialx;


        if ( iCount_Sensor_B != iCount_Sensor_B_SAVE ) {
            if ( FlavorUtils.isSoftProducao() == false )
            {
                if (bSomOn == true) {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                }
            }

            iCount_Sensor_B_SAVE = iCount_Sensor_B;
        }

        if ( iCount_Sensor_B < 0 ) Zera_Sensor_Contagem();


        // Outside production with sound on, a moving GPS beeps on every update, not only when
        // something changes.
        iVelGpsSeca1Casa = parRefreshHodom.iVelGpsSeca1Casa;


        if ( isGPSSeMexendo() == true ) {
            if ( FlavorUtils.isSoftProducao() == false )
            {
                if (bSomOn == true) {
                    Som.PlayEvento(EnumTipoTeclado.opTecBotaoDialogs);
                }
            }
        }


        // The GPS time is copied into the existing Calendar, so the same object that RefreshTudo
        // reads is updated in place.
        dtGPSNanoBoxDateTime.setTimeInMillis(parRefreshHodom.dtGPSNanoBoxDateTime_MS);


        RefreshTudo();
    }


    /**
     * Picks the pulse path by flavor. NanoBox uses both pulse counters, the speed and the GPS
     * time; otherwise only the odometer count and pulse A feed sensor A.
     */
    public void SensorUpdate(TRegToRefreshHodom parRefreshHodom)
    {

        if ( FlavorUtils.isSoftNavTotem_NanoBox_ParaRegularidade_Ou_RCC()==true)
        {
            SensorUpdate_NavTotem_NanoBox(parRefreshHodom);
        }
        else
        {
            SensorUpdate_FullRally_BlueBox(parRefreshHodom.lOdom,
                    parRefreshHodom.iCntPulA
            );

        }

    }

    /**
     * Stores the battery voltage and charger state for the debug text, then repaints.
     */
    public void RefreshNanoBoxGPSBateriaLiIonCharger(
            TRegToRefreshHodom parRefreshHodom)
    {

        COPIA_iVolt1CasaBlueBox_Bat_LiIon_SECO = parRefreshHodom.iVolt1CasaBlueBox_Bat_LiIon_SECO;
        COPIA_iChargerOperacao = parRefreshHodom.iChargerOperacao;
        RefreshTudo();

    }


    /**
     * Moves both baselines to the latest readings and clears both counts. Once this has run, the
     * -1 marker is gone, so if no reading has arrived yet the baseline becomes 0 and the first
     * reading is counted in full.
     */
    private void Zera_Sensor_Contagem() {
        iQtdePulsos_A_Inicial = iQtdePulsos_Atual_A;
        iCount_Sensor_A = 0;

        iQtdePulsos_B_Inicialx = iQtdePulsos_Atual_B;
        iCount_Sensor_B = 0;

    }




    /**
     * Each external press increments its counter before the check, so the pattern check sees the
     * new total. Aux_2 has no test step and is only counted.
     */
    public void BotaoExterno_Incrementa() {
        RegAutoTesteRelatorio.iCount_Botao_Mais++;
        ConfereClickBotao(RegAutoTesteRelatorio.iCount_Botao_Mais, EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_INC);
       RefreshTudo();
    }


    public void BotaoExterno_Decrementa() {
        RegAutoTesteRelatorio.iCount_Botao_Menos++;
        ConfereClickBotao(RegAutoTesteRelatorio.iCount_Botao_Menos,  EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_DEC);
        RefreshTudo();
    }

    public void BotaoExterno_AUX() {
        RegAutoTesteRelatorio.iCount_Botao_Aux++;
        ConfereClickBotao(RegAutoTesteRelatorio.iCount_Botao_Aux, EnumPassoAutoTesteFIP.CTE_PASSO_TESTA_BOT_AUX);
        RefreshTudo();
    }

    public void BotaoExterno_AUX_2() {
        RegAutoTesteRelatorio.iCount_Botao_Aux_2++;
        RefreshTudo();
    }


    /**
     * Dismisses directly; the dismiss listener still notifies the host.
     */
    public void ForcaHide_SemSom() {
        PopupWindowGlobal.dismiss();
    }

    /**
     * Returns false when the window is missing or when the query throws.
     */
    public boolean isShowing(){

        boolean bRetour = false;
        try {
            if (  PopupWindowGlobal != null )
            {
                bRetour = PopupWindowGlobal.isShowing();
            }
        }
        catch(Exception e)
        {
        }

        return bRetour;
    }

    public TRegBateriaViews getRegBateriaViews() {
        return RegBateriaViews;
    }


    /**
     * Posts a sensor-count reset 100 ms ahead, then opens a new device list. Closing the list
     * leads to the pairing check. Choosing a device wraps its name and address in a TRegBlueID and
     * passes it to the host with the command given by the caller.
     */
    public void DialogPopupBlueDeviceList(EnumComandoConfigListener parComandExterno) {

        sendMsg_What_Tipo_ParaMainUI_PostDelayed(opMainUI_Zera_Sensor_Contagem, -1, 100);

        PopupBlueDeviceList mPopupBlueDeviceList = new PopupBlueDeviceList();

        mPopupBlueDeviceList.AbrirListaDeviceParaConectar(mContext, new OnPopupBlueDeviceListListener() {


            @Override
            public void onBotaoSair() {
                ConfereConfigSensorBlue_Apos_Cancelar_DeviceList();
            }

            @Override
            public void onOkSelectedDevice(String parMarca, String parAdress)
            {
                TRegBlueID RegBlueID = new TRegBlueID();

                RegBlueID.setStrDeviceName(parMarca);
                RegBlueID.setStrDeviceAdress("onOkSelectedDevice", -1, parAdress);

                listenerExterno.OnComandoBlue(parComandExterno, RegBlueID);
            }

        });

    }

    /**
     * Runs when the list is closed without a choice. It offers to close the app only if the
     * configuration already points at the blue sensor with the box preference on while the device
     * address check fails. On yes the popup is dismissed first, and then the host is asked to
     * close the app.
     */
    private void ConfereConfigSensorBlue_Apos_Cancelar_DeviceList() {

        if ( ( mHodomControl.isOrigemSnsBlue_Cfg() == true ) && ( Model.getPreferences().isbBlue_B_Box_On() ==true) && ( mHodomControl.getBlueSNS().isDeviceAdressOkx() ==false) ) {

            Dlgs.DlgSimNaoColor( mContext,
                    "Configuração",
                "\nVocê fechou a lista de equipamento pareados pois provavelmente não encontrou seu totem na lista.\n" +
                        "Para parear será necessário fechar o App e ir nas configurações do Bluetooth do Android.\n" +
                        "Podemos fechar o App agora para você.\n" +
                        "Deseja FECHAR o App ?",
                    "SIM, Fechar", "Não",
                    mContext.getResources().getColor(R.color.amarelo_1), new OnOkCancelDialogListener() {
                        @Override
                        public void onOk()
                        {
                            PopupWindowGlobal.dismiss();
                            listenerExterno.onFecharApp();
                        }

                        @Override
                        public void onCancel() {
                            Dlgs.ToastLong("cancelado");
                        }
                    });
        }

    }

    private void IncDecIndice_SemRefresh(boolean bIncrementa) {
    }

}
