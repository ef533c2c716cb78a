/*
 * Shows a full-screen popup for adjusting the device clock in one of two modes. In sync mode the
 * plus and minus buttons nudge a stored offset in hundredths of a second. In calibrate mode the
 * same nudges become a drift factor in milliseconds per hour. The constructor inflates the layout
 * once and wires the views to handlers, most of which forward to an
 * OnPopupAcertoRelogioOficialListener. showPopUp must then run to store that listener and the
 * mode, lay out every view from the screen size, orientation, mode and build flavor, and show the
 * window. While it is open, outside code pushes clock text and capture status in through the
 * Refresh methods, and the BotaoExterno methods move a selection index.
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

import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.R;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.config.EnumModoTelaRelogioAjuste;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.msgNaoMostrar.MsgNaoMostrar;
import br.com.talverel.appTotemBase.util.CalClock;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumPassoIncDecRelogio;
import br.com.talverel.cteIniFile.EnumTempoFormat;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.hodom.TRegBlackBoxClockStatus;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.libBotaoSlice.BtnUtil;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.packBean.TRegBotFundo;
import br.com.talverel.packFormatacoes.EnumHMSC;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packFormatacoes.HoraHMSC;
import br.com.talverel.packUtilsTotem.PxDpUtil;
import br.com.talverel.pakLayout.LayoutUtil;
import br.com.talverel.pakLayout.RectUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PopupAjusteRelogio 
{
	/**
	 * Decoded once in the constructor; RefreshSom swaps one of the two into mBtnImgSom according
	 * to bSomOn.
	 */
	private final Bitmap bitmapSomOFF;
	private final Bitmap bitmapSomON;
	/**
	 * Rectangle for the minus button, kept at package visibility. showPopUp resets it on each
	 * showing, and in the self-rally layout it is replaced by a new Rect joined from two slices.
	 */
	Rect RectBotMenos = new Rect(0,0,0,0);	

	private DisplayMetrics mDisplayMetrics;
	
	private Context mContext;
	/**
	 * Set by showPopUp and null before it. It selects the title, colors, band heights and hidden
	 * buttons. It also decides whether plus and minus change the stored offset or the calibration
	 * factor.
	 */
	private EnumModoTelaRelogioAjuste mOpModoTelaRelogioAjuste;
	/**
	 * Sound toggle state. The sound image click flips it, and showDigitaHMS forces it to false
	 * while the HMS editor is open, restoring it when that editor confirms or exits.
	 */
	private boolean bSomOn;
	
	private Drawable mBotaoFundoAmarelo; 
	private PopupWindow      PopupWindowGlobal;
	private View      		 popUpLayout;
	
	// BOTOES /////////////////////////////////////
	private Vtf mText_Titulo;
	private Vtf mText_Help;
	private TextView mText_Calibracao;
	private Vtf mText_Dummy;
	private Vtf mText_DelayAjusteFino;
	private Vtf mText_HoraDia;
	private Vtf mText_HoraLargada;
	private Vtf mText_HoraCapturadaSensorBlue;
	private Vtf mText_StatusHoraSensorBlue;
	private Vtf mBtnSyncGPS;
	
	private ImageView   mBtnImgMenos;
	private ImageView   mBtnImgMais;
	private ImageView   mBtnImgSom;
	private Vtf mBtnImgHoraAjustex;
	private Vtf mBtnImgConfigSair;
	private Vtf mBtnIrHoraLargada;
	
	private Vtf mBtnAging;
	private Vtf mBtnZeraEdicaoHoraParaCalibrar;
	private Vtf mBtnHoraCapturadaGet;
	private View mFundoTela;
	private View mLinhaDivide;
	
	private PopupEditarHMS   mRamPopupHMS;
	
	private DlgEdtCustom mEtdCustomValores;
	
	/**
	 * Text shown in the delta field while the session delta is exactly zero; showPopUp picks it
	 * from the mode.
	 */
	private String strTextoAjusteFinoZero = ""; 
	
	private Drawable mDrawableFundoSelected;
	
	/**
	 * Buttons walked by the external-button index; showPopUp clears it and IncDecIndice wraps
	 * iIndSelected within its size.
	 */
	private List<TRegBotFundo> listaBotoes = new ArrayList<TRegBotFundo>(); 
	private int              iIndSelected;

	/**
	 * Index values that RefreshHelp and RefreshModo compare with iIndSelected. The confirm handler
	 * in showDigitaHMS sets the selection to iInd_Botao_CANCELAR_SAIR.
	 */
	private int iInd_Botao_MAIS_FINO;
	private int iInd_Botao_CANCELAR_SAIR;
	private int iInd_Botao_MENOS_FINO;
	private int iInd_Botao_DIGITAR_HORA_AJUSTE;
	/**
	 * Signed sum of plus and minus steps, in hundredths of a second, since the last showPopUp. It
	 * is reset there and handed to the listener on every dismissal.
	 */
	private int iDeltaCentNestaSecao = 0;
	/**
	 * Drift in milliseconds per hour implied by iDeltaCentNestaSecao over the time elapsed since
	 * the clock offset was set; only CalculaCorrecao computes it.
	 */
	private int iMiliPorHora_NestaSecao = 0;
	/**
	 * Saved base factor plus the session drift. It is written to preferences on each
	 * calibrate-mode step and shown as FATOR in the calibration text.
	 */
	private int iMiliPorHora_Novo = 0;
	
	/**
	 * Factor read from preferences once per showPopUp. Because this base stays fixed while steps
	 * rewrite the preference, each step recomputes base plus session drift instead of compounding
	 * on the previous result.
	 */
	private int iMiliPorHora_SAVED_Original = 0;
	/**
	 * Both flags follow the same clock-source preference in opposite directions. The first lets
	 * the status row get space in production builds; the second is passed to the listener when the
	 * time-entry dialog is requested.
	 */
	private boolean bTelaParaSensorBlue;
	private boolean bPermiteBotoeira;
	
	
	
	/**
	 * Receiver of nearly every action. It stays null until showPopUp, and the plus, minus,
	 * long-press and sync handlers do nothing while it is null.
	 */
	private OnPopupAcertoRelogioOficialListener listenerExterno = null;
	
	/**
	 * Builds the view tree without showing it. The context is cast to Activity because the inflate
	 * root is looked up with findViewById on it, so any other Context type fails at that cast.
	 */
	public PopupAjusteRelogio(Context context, DisplayMetrics displayMetrics)
	{
		mContext = context;
		mDisplayMetrics = displayMetrics;
		// Clock-source preference read once here; changing it later has no effect on this
		// instance's two flags.
		if( Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg() )
		{
			bTelaParaSensorBlue = true;
			bPermiteBotoeira    = false;
		}
		else
		{
			bTelaParaSensorBlue = false;
			bPermiteBotoeira    = true;
		}
		LayoutInflater inflater        = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		
		popUpLayout = (View)inflater.inflate(R.layout.popup_ajuste_relogio,
				       													(ViewGroup)  ((Activity) mContext).findViewById(R.id.idPopRelogio_popup_root));

	    // Window created focusable and sized to the full display; showPopUp later resizes it to
	    // the computed area and turns focus off before showing it.
	    PopupWindowGlobal = new PopupWindow(popUpLayout,
	    		                            mDisplayMetrics.widthPixels,
	    		                            mDisplayMetrics.heightPixels, 
	    		                            true);  // isFocus

	    // Every dismissal reports the mode and this showing's accumulated delta to the listener,
	    // whichever path closed the window (exit buttons, zero-edit long press, ForcaHide_SemSom).
	    PopupWindowGlobal.setOnDismissListener(new PopupWindow.OnDismissListener()
		  {	
			@Override
			public void onDismiss()
			{
				if (  listenerExterno != null )
					listenerExterno.onDismissPopupRelogio(mOpModoTelaRelogioAjuste, getiDeltaCentNestaSecao());					
			}
		  });

		// ===========================
		//  CONFIGURA MENOS
		// ===========================
		mBtnImgMenos = (ImageView) popUpLayout.findViewById(R.id.idPopRelogio_btn_MiliSegundosMenos);		
		// A short click steps the delta down by the current step size; clicks before showPopUp has
		// set a listener are ignored.
		mBtnImgMenos.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{ 	
				if (  listenerExterno != null )
					OnClick_AjusteFinoBotMaisTrue_ComSom(false);
			}
		});
		
		// A long press on minus, like one on plus, toggles the step size instead of stepping, and
		// returns true so no click follows.
		mBtnImgMenos.setOnLongClickListener(new View.OnLongClickListener()
		{			
			public boolean onLongClick(View v)
            {	
				MudaPasso();
            	return( true ); 
            }
		});

		
		// ===========================
		//  CONFIGURA MAIS
		// ===========================
		mBtnImgMais = (ImageView) popUpLayout.findViewById(R.id.idPopRelogio_btn_MiliSegundosMais);		
		mBtnImgMais.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{ 
				if (  listenerExterno != null )
					OnClick_AjusteFinoBotMaisTrue_ComSom(true);
			}
		});
		
		mBtnImgMais.setOnLongClickListener(new View.OnLongClickListener()
		{			
            public boolean onLongClick(View v)
            {	
				MudaPasso();
            	return( true ); 	
            }
		});

		// ===========================
		//  IMAGEM DO SOM
		// ===========================
		bitmapSomON  = BitmapFactory.decodeResource( mContext.getResources(), R.drawable.img_som_on);
		bitmapSomOFF = BitmapFactory.decodeResource( mContext.getResources(), R.drawable.img_som_off);
		mBtnImgSom = (ImageView) popUpLayout.findViewById(R.id.idPopRelogio_ImgSom);
		// Flips the sound state and redraws the image even without a listener; the listener is
		// told only when one is set.
		mBtnImgSom.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{ 
				bSomOn = !bSomOn;
				RefreshSom();
				if (  listenerExterno != null )
					listenerExterno.onClickBotaoSom(  );					
			}
		});

		// ===========================
		//  IMAGEM DIGITAR HORA AJUSTE
		// ===========================
		mBtnImgHoraAjustex = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_btn_clock_ajuste_relogio_oficial);		
		// This button and a tap on the clock text both go through
		// OnClick_AbreDialogoDigitarHora_ComSom with the current mode.
		mBtnImgHoraAjustex.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{ 
				OnClick_AbreDialogoDigitarHora_ComSom(mOpModoTelaRelogioAjuste);
			}
		});

		// ===========================
		//  CONFIGURA SYNC GPS
		// ===========================
		mBtnSyncGPS = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_btn_clock_sync_gps);		
		mBtnSyncGPS.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{ 
				if (  listenerExterno != null )
					listenerExterno.onClickSyncGPS();					
			}
		});
		

		// ===========================
		//  IR HORA LARGADA
		// ===========================
		mBtnIrHoraLargada = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_btn_ir_hora_largada);		
		// Dismisses the popup and then asks the listener to open the start screen; a tap on the
		// start-time text does the same.
		mBtnIrHoraLargada.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{ 				
				OnClick_Sair_ComSom(true);
			}
		});


		
		
		// ===========================
		//  IMAGEM SAIR
		// ===========================
		mBtnImgConfigSair = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_btn_clock_sair);		
		// Dismisses without asking for the start screen.
		mBtnImgConfigSair.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{ 
				OnClick_Sair_ComSom(false);
			}
		});


		// ===========================
		//  CFG HORA LARGADA
		// ===========================
		mText_HoraLargada = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_Hora_Largada);
		mText_HoraLargada.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				OnClick_Sair_ComSom(true);
			}
		});

		// ===========================
		//  CFG RELOGIO OFICIAL
		// ===========================
		mText_HoraDia = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_relogioOficial);
		mText_HoraDia.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{	
				OnClick_AbreDialogoDigitarHora_ComSom(mOpModoTelaRelogioAjuste);
			}
		});
		
		
		// ===========================
		//  TEXTO HORA CAPTURADA
		// ===========================
		mText_HoraCapturadaSensorBlue = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_HoraCapturadaSensorBlue);
		// Shows a placeholder right away and asks the listener to enable capture. The real value
		// arrives later through RefreshCapturaCent or RefreshClockStatusFomBlueBoxAzul.
		mText_HoraCapturadaSensorBlue.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{	
				mText_HoraCapturadaSensorBlue.setText("captura no pulso (click)");
				
				if (  listenerExterno != null )
					listenerExterno.onLigaCapturadaDeHora( );
			}
		});
		
		// ===========================
		//  BTN AGING
		// ===========================
		mBtnAging = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_btn_agingx);

		mBtnAging.setBackgroundDrawable( 	MainActivity.bitmapFundo3D_Vermelho		      );
		 
	
		// Plays the common key sound and forwards to onBotaoAging.
		mBtnAging.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
				listenerExterno.onBotaoAging( );
			}
		});		
		
		// ===========================
		//  BTN ZERA HORA EDITADA PARA CALIBRAR
		// ===========================
		mBtnZeraEdicaoHoraParaCalibrar = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_btn_zera_edicao_hora);
		mBtnZeraEdicaoHoraParaCalibrar.setBackgroundDrawable( 	MainActivity.bitmapFundo3D_Vermelho		      );
	
		// A short click only plays the cancel sound and shows a hint; the reset itself is bound to
		// the long press below.
		mBtnZeraEdicaoHoraParaCalibrar.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
				Dlgs.ToastLong(  "Para zerar edição APERTE E SEGURE" );
			}
		});		

		// A long press reports an edited value of 0 to the listener and then closes the popup
		// without asking for the start screen.
		mBtnZeraEdicaoHoraParaCalibrar.setOnLongClickListener(new View.OnLongClickListener()
		{
            public boolean onLongClick(View v)
            {	
				Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
				if (  listenerExterno != null )
					listenerExterno.onEditorHMSChange( 0 ); 				            	
				OnClick_Sair_ComSom( false );
            	return ( true );
            }
		});		



		// ===========================
		//  BTN HORA CAPTURADA GET
		// ===========================
		mBtnHoraCapturadaGet = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_btn_hora_capturada);
		mBtnHoraCapturadaGet.setBackgroundDrawable( 	MainActivity.bitmapFundo3D_Verde		      );
	
		mBtnHoraCapturadaGet.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
				listenerExterno.onBotaoHoraCapt( );
			}
		});		

		
		// ===========================
		//  TEXTO STATUS SENSOR BLUE
		// ===========================
		mText_StatusHoraSensorBlue = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_StatusHoraSensorBlue);
		// A tap shows a placeholder until the next RefreshClockStatusFomBlueBoxAzul call writes
		// the status again.
		mText_StatusHoraSensorBlue.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{	
				mText_StatusHoraSensorBlue.setText("xx");					
			}
		});
		
		
		// ===========================
		//  TEXTO TITULO
		// ===========================
		mText_Titulo = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_title);
		
		// ===========================
		//  TEXTO HELP
		// ===========================
		mText_Help = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_help);

		// ===========================
		//  TEXTO CALIBRACAO
		// ===========================
		mText_Calibracao = (TextView) popUpLayout.findViewById(R.id.idPopRelogio_TextCalibracao);
		
		// The calibration factor cannot be edited here; a tap only plays the cancel sound and
		// shows a toast pointing to the settings.
		mText_Calibracao.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
				Dlgs.ToastLong(  mContext, "Paga digirar o fator de calibração do relógio manualmente, use a configuração");
			}
		});	
		
		
		// ===========================
		//  TEXTO APENAS DE REFERENCIA
		// ===========================
		mText_Dummy = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_TextDummy);
		
		// ===========================
		//  TEXTO DELAY
		// ===========================
		mText_DelayAjusteFino = (Vtf) popUpLayout.findViewById(R.id.idPopRelogio_mText_DelayAjusteFino);

		// ===========================
		//  DIVISORES DE COR DE FUNDO
		// ===========================
		mFundoTela = (View) popUpLayout.findViewById(R.id.idPopRelogio_viewFundo);		
		mLinhaDivide= (View) popUpLayout.findViewById(R.id.idPopRelogio_viewLinhaDivide);		
		
	}
	
	/**
	 * Toggles the saved step between 1 and 5 hundredths: 1 becomes 5, and any other value becomes
	 * 1. It then shows a green or yellow timed message and saves the preferences. Nothing happens
	 * without a listener. Later plus and minus clicks read the new step through getiCentPasso.
	 */
	private void MudaPasso()
	{
		Som.PlayEvento(EnumTipoTeclado.opTecMenu);

		if ( listenerExterno != null )
		{
			if (  Model.getPreferences().getOpPassoIncDecRelogio().equals(EnumPassoIncDecRelogio.CTE_CLOCK_PASSO_1_CENT) )
			{	Model.getPreferences().setOpPassoIncDecRelogio(EnumPassoIncDecRelogio.CTE_CLOCK_PASSO_5_CENT);
				listenerExterno.onMessageTemporizado_Verde("Passo 0.05 seg ( 5 cent )" );
			}
			else
			{
				Model.getPreferences().setOpPassoIncDecRelogio(EnumPassoIncDecRelogio.CTE_CLOCK_PASSO_1_CENT);
				listenerExterno.onMessageTemporizado_Amarelo("Passo 0.01 seg ( 1 cent )");
			}
			Model.savePreferencesToHD("passo relogio");
		}
	}

		
	/**
	 * Must run before user actions matter. It stores the mode, editors and listener, resets the
	 * session, lays out every view and shows the window at the top. The whole body sits in one try
	 * block: an exception is printed, and if it occurs before showAtLocation the window stays
	 * hidden.
	 */
	public void showPopUp( DisplayMetrics 				dispMetrics,
						   EnumModoTelaRelogioAjuste    OpModoTelaRelogioAjuste,
			               PopupEditarHMS              RamPopupHMS,
	                       boolean                     bSomOnx, 
			               Drawable 				   botaoFundoAmarelo,
			               TelaUIRam                   telaUIRam, 
			               BtnBmp                      btnBmp,
			               DlgEdtCustom                EtdCustomValores,
			               OnPopupAcertoRelogioOficialListener OnPopupAcertoRelogioOficialListener )
	{	
		mDisplayMetrics = dispMetrics;	
		
		mOpModoTelaRelogioAjuste = OpModoTelaRelogioAjuste;
		mEtdCustomValores = EtdCustomValores;

		mRamPopupHMS = RamPopupHMS;
		
		mBotaoFundoAmarelo = botaoFundoAmarelo;
		
		bSomOn = bSomOnx;
		RefreshSom();
		
		// Picks the zero-delta label shown by RefreshDelta: one for sync mode, another for
		// calibrate.
		if (  mOpModoTelaRelogioAjuste.equals(EnumModoTelaRelogioAjuste.OP_RELOGIO_SINCRONIZAR )  )
			strTextoAjusteFinoZero = "AJUSTE FINO"; 
		else
			strTextoAjusteFinoZero = "ERRO RELOGIO"; 
		
	 	listenerExterno = OnPopupAcertoRelogioOficialListener;
	  	
	  	try
		{
			// Reset so each showing starts a fresh session; the dismissal callback then reports
			// only this showing's steps.
			iDeltaCentNestaSecao = 0;
			
	  		// Base for CalculaCorrecao during this session, read before any step can change the
	  		// preference.
	  		iMiliPorHora_SAVED_Original = Model.getPreferences().getiCalMiliSegPorHora();

	  		if( mOpModoTelaRelogioAjuste.equals(EnumModoTelaRelogioAjuste.OP_RELOGIO_CALIBRAR ) )
	  		{
	  			// In calibrate mode, warns when under four hours have passed since the offset was
	  			// set. The drift divides by the elapsed hours, so short spans magnify each step: a
	  			// 1-hundredth step (10 ms) gives 10 ms/h over 1 hour but 2 ms/h over 5 hours. The
	  			// popup still opens after the warning.
	  			if( CalClock.getlElapsedMiliDesdeOffSet() < 14400000 )  // 4horas
		  			Dlgs.ShowErro( mContext, 
		  					       "Tempo de calibração muito baixo!\n\nProcure fazer a calibração com mais de 4 horas.", 
		  					       null);    			
	  		}
			
			/* Retangulos */
			Rect rectPopRelogioTela    = new Rect(0,0, 				mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels ); 			
			// Working area copied from the full screen; every other rectangle below is derived
			// from it, and the window is later sized to it.
			Rect rectPopRelogioArea = new Rect(rectPopRelogioTela);			
			RectUtil.TiraBaixo( rectPopRelogioArea, 0 );  // Area de comando inferior
			
			Rect rectPopRelogioTitulo 					= new Rect(0,0,  0,0 );
			
			Rect rectPopRelogioHoraDia 					= new Rect(0,0,  0,0 );
			Rect rectPopRelogioHoraCapt 				= new Rect(0,0,  0,0 );
			Rect rectPopRelogioAging 					= new Rect(0,0,  0,0 );
			Rect rectPopRelogioZeraEdicao 				= new Rect(0,0,  0,0 );
			Rect rectPopRelogioBtnCapt 					= new Rect(0,0,  0,0 );			
			Rect rectPopRelogioStatusSb 				= new Rect(0,0,  0,0 );			
			Rect rectPopRelogioBotoesLinha1 			= new Rect(0,0,  0,0 );
			
			Rect rectPopRelogioDigitarHora 				= new Rect(0,0,  0,0 );
			Rect rectPopRelogioSyncGps 					= new Rect(0,0,  0,0 );
			Rect rectPopRelogioSom 						= new Rect(0,0,  0,0 );
			Rect rectPopRelogioDelta 					= new Rect(0,0,  0,0 );
			
			Rect rectPopRelogioLinhaDivide 				= new Rect(0,0,  0,0 );
			
			Rect rectPopRelogioBotFino  				= new Rect(0,0,  0,0 );
			             RectBotMenos 					= new Rect(0,0,  0,0 );
			Rect rectPopRelogioBotMais 					= new Rect(0,0,  0,0 );			
			Rect rectPopRelogioSair 					= new Rect(0,0,  0,0 );
			
			Rect rectPopRelogioCalibracao 				= new Rect(0,0,  0,0 );
			
			Rect rectPopRelogioSincBase 					= new Rect(0,0,  0,0 );
			Rect rectPopRelogioEspaco                       = new Rect(0,0,  0,0 );
			Rect rectPopRelogioLinhaBotoes                  = new Rect(0,0,  0,0 );
			
			Rect rectPopRelogioHoraLargada                  = new Rect(0,0,  0,0 );
			Rect rectPopRelogioIrHoraLargada                = new Rect(0,0,  0,0 );
			
			final boolean bPortrait  ;
		
			// Portrait only when the area is strictly taller than wide; a square area takes the
			// landscape path.
			if ( rectPopRelogioArea.height() > rectPopRelogioArea.width() )
				bPortrait = true;
			else
				bPortrait = false;
		
			 // Defaults used unchanged only for landscape calibrate mode; the other three
			 // combinations overwrite them. nGaps counts the vertical margins that share the
			 // leftover height.
			 int nGaps     = 5;
			 int hTitulo   = (int) (rectPopRelogioArea.height() * 0.10f);
			 int hHoraDia  = (int) (rectPopRelogioArea.height() * 0.20f);
			 int hDelta    = (int) (rectPopRelogioArea.height() * 0.10f);
			 int hBotoes   = (int) (rectPopRelogioArea.height() * 0.35f);
			 int hSincronizar  = (int) (rectPopRelogioArea.height() * 0.15f);
			 int hLinhaBaixo = 0;
			 int hEspaco   = 0;
			
			// Both portrait modes add a spacer band (hEspaco) under the clock. Only sync mode also
			// reserves a bottom band (hLinhaBaixo) for the start-time controls.
			if( bPortrait )
			{
				if (  mOpModoTelaRelogioAjuste.equals(EnumModoTelaRelogioAjuste.OP_RELOGIO_SINCRONIZAR )  )
				{
					nGaps += 1;
					hTitulo   = (int) (rectPopRelogioArea.height() * 0.06f);
					hHoraDia  = (int) (rectPopRelogioArea.height() * 0.30f);
					hEspaco    = (int) (rectPopRelogioArea.height() * 0.10f);					
					hDelta    = (int) (rectPopRelogioArea.height() * 0.05f);
					hBotoes     = (int) (rectPopRelogioArea.height() * 0.10f);
					hSincronizar    = (int) (rectPopRelogioArea.height() * 0.10f);
					hLinhaBaixo   = (int) (rectPopRelogioArea.height() * 0.15f);
				}
				else 
				{
					nGaps += 1;
					hTitulo   = (int) (rectPopRelogioArea.height() * 0.06f);
					hHoraDia  = (int) (rectPopRelogioArea.height() * 0.30f);
					hEspaco    = (int) (rectPopRelogioArea.height() * 0.12f);					
					hDelta    = (int) (rectPopRelogioArea.height() * 0.10f);
					hBotoes     = (int) (rectPopRelogioArea.height() * 0.12f);
					hSincronizar    = (int) (rectPopRelogioArea.height() * 0.12f);					
				}
			}
			else
			{	// MODO LANDSCAPE
				
				// Landscape sync adds a sixth gap and a bottom band height, but that band is only
				// laid out in portrait; in landscape the start-time controls share the exit row
				// instead.
				if (  mOpModoTelaRelogioAjuste.equals(EnumModoTelaRelogioAjuste.OP_RELOGIO_SINCRONIZAR )  )
				{
					nGaps += 1;
					hTitulo   = (int) (rectPopRelogioArea.height() * 0.07f);
					hHoraDia  = (int) (rectPopRelogioArea.height() * 0.25f);
					hDelta    = (int) (rectPopRelogioArea.height() * 0.08f);
					hBotoes     = (int) (rectPopRelogioArea.height() * 0.15f);
					hSincronizar    = (int) (rectPopRelogioArea.height() * 0.15f);					
					hLinhaBaixo   = (int) (rectPopRelogioArea.height() * 0.15f);
				}
			}
			
			// Espacos entre....
	 
			
			int rMargem;
			// obtem altura margem espacos horizontal....
			rMargem = (rectPopRelogioArea.height() - hTitulo - hHoraDia - hEspaco - hDelta - hBotoes - hSincronizar - hLinhaBaixo) / nGaps;
			
			// rMargem is the height left after all bands, split over nGaps. For a 1000 px area:
			// portrait sync uses 860 px, leaving 140/6 = 23; portrait calibrate uses 820, leaving
			// 180/6 = 30; landscape sync uses 850, leaving 150/6 = 25; landscape calibrate uses
			// 900, leaving 100/5 = 20. Bands stack top-down, each starting rMargem below the
			// previous bottom, so this order matters.
			rectPopRelogioTitulo.set(rectPopRelogioArea);
			rectPopRelogioTitulo.bottom = rectPopRelogioTitulo.top  + hTitulo;
			
			// Clock row placed one margin below the title, then trimmed horizontally using 5% of
			// the area width.
			Rect rectPopRelogioLinha1 = new Rect(rectPopRelogioArea);
			rectPopRelogioLinha1.top = rectPopRelogioTitulo.bottom + rMargem;
			rectPopRelogioLinha1.bottom = rectPopRelogioLinha1.top   + hHoraDia;
			RectUtil.TiraDirEsq(rectPopRelogioLinha1, (int) (rectPopRelogioArea.width() * 0.05f));
			
			// ========================================================================================
			{	
				// Clock row split top and bottom with weight 0.65: the clock text above and the
				// captured-time row below.
				float pesoHoraDia = 0.65f;

				RectUtil.DistribuiVerticalPesoCima( rectPopRelogioHoraDia , pesoHoraDia,
                                                    rectPopRelogioHoraCapt, rectPopRelogioLinha1,
        										true);
				
				// === Margens internas
				
				int margemParcial = PxDpUtil.convertMMToPx(0.8f, mContext).y;  // 0.8mm
				
				// A 0.8 mm margin converted to pixels for this device, so the gap has the same
				// physical size across screen densities.
				RectUtil.TiraBaixo( rectPopRelogioHoraDia , margemParcial );
				
				// Production builds split the capture row three ways. The CAPT button goes left,
				// the captured-time text takes the 0.65-weighted middle, and AGING goes right.
				// Other builds leave those two button rectangles at zero size and keep the whole
				// row for the text.
				if ( FlavorUtils.isSoftProducao() )
				{
					Rect rectPopUltimaLinha1 = new Rect(rectPopRelogioHoraCapt);
					
					RectUtil.DistribuiHorizontalTresPesoMeio( rectPopRelogioBtnCapt,  rectPopRelogioHoraCapt,           pesoHoraDia,
																rectPopRelogioAging,       rectPopUltimaLinha1,   0.00f,
																true );
					// Tira
					RectUtil.TiraDirEsq( rectPopRelogioHoraCapt , margemParcial );
				}			
			}
			
			
			// ========================================================================================
			if( bPortrait )
			{
				// Portrait reserves an hEspaco band below the clock, later reused for the
				// digit/sound row and the calibration text. Landscape gives it zero height at the
				// clock row's bottom, so the delta band follows directly.
				rectPopRelogioEspaco.set( rectPopRelogioArea );
				rectPopRelogioEspaco.top = rectPopRelogioLinha1.bottom + rMargem;
				rectPopRelogioEspaco.bottom = rectPopRelogioEspaco.top   + hEspaco;
			}
			else
			{
				rectPopRelogioEspaco.set( rectPopRelogioArea );
				rectPopRelogioEspaco.top = rectPopRelogioLinha1.bottom;
				rectPopRelogioEspaco.bottom = rectPopRelogioEspaco.top;
			}
		
			// ========================================================================================
			rectPopRelogioDelta.set(rectPopRelogioArea);	
			// Delta text band one margin below the spacer, trimmed horizontally using 20% of the
			// area width.
			rectPopRelogioDelta.top = rectPopRelogioEspaco.bottom + rMargem; 
			rectPopRelogioDelta.bottom = rectPopRelogioDelta.top   + hDelta; 

			RectUtil.TiraDirEsq( rectPopRelogioDelta, (int) (rectPopRelogioArea.width() * 0.20f) );
			
			// ========================================================================================
			rectPopRelogioLinhaDivide.set(rectPopRelogioArea);	
			// Divider centered on the delta band's vertical middle and spanning the full area
			// width. Its half-thickness uses integer division, so an odd pixel count comes out one
			// pixel thinner (5 px gives 2 on each side, 4 in total).
			int gapLinhaDivide = (int)PxDpUtil.convertDpToPixel( 4  , mContext );
			rectPopRelogioLinhaDivide.top    = rectPopRelogioDelta.centerY() - ( gapLinhaDivide / 2 );
			rectPopRelogioLinhaDivide.bottom = rectPopRelogioDelta.centerY() + ( gapLinhaDivide / 2 );
			
			// ========================================================================================
			rectPopRelogioLinhaBotoes.set(rectPopRelogioArea);	
			// Band for the plus and minus buttons, one margin below the delta band.
			rectPopRelogioLinhaBotoes.top    = rectPopRelogioDelta.bottom + rMargem; 
			rectPopRelogioLinhaBotoes.bottom = rectPopRelogioLinhaBotoes.top   + hBotoes; 
			
			// Portrait puts the digit/sound row in the spacer band and gives the whole buttons
			// band to minus and plus. Landscape splits the buttons band in half: digit/sound on
			// the left, minus and plus on the right.
			if ( bPortrait )
			{
				rectPopRelogioBotoesLinha1.set(rectPopRelogioEspaco);
				rectPopRelogioBotFino.set(rectPopRelogioLinhaBotoes);
			}
			else
			{
				Rect rectPopLinhaBotoesEsq = new Rect(rectPopRelogioLinhaBotoes);
				Rect rectPopLinhaBotoesDir = new Rect(rectPopRelogioLinhaBotoes);
				
				RectUtil.DistribuiHorizontalPesoEsq( rectPopLinhaBotoesEsq,   0.50f,
						                             rectPopLinhaBotoesDir, rectPopRelogioLinhaBotoes,  0.00f );
				
				rectPopRelogioBotoesLinha1.set(rectPopLinhaBotoesEsq);
				rectPopRelogioBotFino.set(rectPopLinhaBotoesDir);
			}
			
			
			// ================
			// Ajuste fino
			// ================
			if ( bPortrait )
				rectPopRelogioCalibracao.set(rectPopRelogioEspaco);
			else
				rectPopRelogioCalibracao.set(rectPopRelogioBotoesLinha1);
	
			// ================
			// Digitar horario (esquerdo da linha 1), do acerto manual pela chave;
			// ================
			rectPopRelogioDigitarHora.set(rectPopRelogioBotoesLinha1);
			rectPopRelogioSom.set(rectPopRelogioBotoesLinha1);
			
			// The digit-time button takes the 0.70-weighted left part and the sound image the
			// rest, with 0.05 passed as the gap parameter.
			RectUtil.DistribuiHorizontalPesoEsq(rectPopRelogioDigitarHora, 0.70f,
					                            rectPopRelogioSom, rectPopRelogioBotoesLinha1,
					                            0.05f);
			
			
			// ================
			// Menos e Mais / Fino
			// ================
			RectBotMenos.set(rectPopRelogioBotFino);
			rectPopRelogioBotMais.set(rectPopRelogioBotFino);
			// Three layouts for the fine-adjust row. Production adds the zero-edit button beside
			// minus and plus. The self-rally road-book type puts a sync-GPS button between them.
			// Otherwise minus and plus share the row.
			if ( FlavorUtils.isSoftProducao() )
			{
				RectUtil.DistribuiHorizontalTres(rectPopRelogioZeraEdicao,
												  RectBotMenos, rectPopRelogioBotMais,
												  rectPopRelogioBotFino,
												  0.05f,
												  true);
			}
			else if (LibERoadFacade.getRegDadosArquivo().isbRoadBookTipoSelfRally())
			{
				// The row is cut into 10 pieces: minus joins pieces 0–1, sync GPS joins 2–7 and
				// plus joins 8–9. New Rect objects replace the references here instead of being
				// set in place; outside this branch the sync-GPS rectangle stays zero size.
				ArrayList<Rect> rectListAux = new ArrayList<Rect>();

				RectUtil.DistribuiHorizontal_N(rectListAux, 10, rectPopRelogioBotFino, false);

				RectBotMenos = new Rect(
						RectUtil.JuntaRect(
								rectListAux.get(0),
								rectListAux.get(1)
								)
				);
				rectPopRelogioSyncGps = new Rect(
						RectUtil.JuntaRect(
								rectListAux.get(2),
								rectListAux.get(7)
						)
				);
				rectPopRelogioBotMais = new Rect(
						RectUtil.JuntaRect(
								rectListAux.get(8),
								rectListAux.get(9)
						)
				);
			}
			else
			{
				// POPUP CLASSICO
				RectUtil.DistribuiHorizontal( RectBotMenos,   rectPopRelogioBotMais,
						                      rectPopRelogioBotFino,
						                      0.05f, true     );
			}
			
			
			// ================
			// Sair
			// ================
			Rect rectLinha6 = new Rect(rectPopRelogioLinhaBotoes);
			// Exit band one margin below the fine-adjust row, height hSincronizar, trimmed
			// horizontally using 5% of the width.
			rectLinha6.top = rectPopRelogioBotFino.bottom + rMargem;
			rectLinha6.bottom = rectLinha6.top + hSincronizar;
			RectUtil.TiraDirEsq(rectLinha6, (int) (rectPopRelogioArea.width() * 0.05f));
			
			
			// The status text gets space only with the sensor clock source in a production build,
			// taking the top half of the exit band; otherwise the exit button gets the whole band
			// and the status rectangle stays zero size.
			if ( bTelaParaSensorBlue && FlavorUtils.isSoftProducao()  )
			{
				RectUtil.DistribuiVerticalPesoCima( rectPopRelogioStatusSb,  0.50f,
	                                                rectPopRelogioSair, rectLinha6, true );		
			}
			else
			{
				rectPopRelogioSair.set( rectLinha6 );
			}
			
			if ( bPortrait )
			{
				// Only portrait gets a bottom band; its height is hLinhaBaixo, which stays 0 in
				// portrait calibrate mode.
				rectPopRelogioSincBase.set(rectPopRelogioArea);
				rectPopRelogioSincBase.top = rectLinha6.bottom + rMargem;
				rectPopRelogioSincBase.bottom = rectPopRelogioSincBase.top + hLinhaBaixo;
			}
			else
			{
				rectPopRelogioSincBase.set(0,0,  0,0 );
			}			

			// Start-time controls are laid out only in sync mode; in calibrate mode their
			// rectangles stay zero size.
			if ( mOpModoTelaRelogioAjuste.equals(EnumModoTelaRelogioAjuste.OP_RELOGIO_SINCRONIZAR )  )
			{
				if ( bPortrait )
				{
					// Bloco inferior
					Rect rectBotoes = new Rect(rectPopRelogioSincBase);
					Rect rectPopRelogioTopoSincBase = new Rect();
						
					float pesoTopo = 0.60f;
					// Portrait: the top 0.60 of the bottom band is split into the start-time text
					// (0.70 weight) and its button, after trimming half a margin at the bottom and
					// 5% of the width at the sides. The text is then trimmed on the right by 2% of
					// the width.
					RectUtil.DistribuiVerticalPesoCima(rectPopRelogioTopoSincBase,  pesoTopo,
							                           rectPopRelogioSincBase,   rectBotoes, true);
					
					// tira bordas....
					RectUtil.TiraBaixo(rectPopRelogioTopoSincBase, rMargem / 2);
					RectUtil.TiraDirEsq(rectPopRelogioTopoSincBase, (int) (rectPopRelogioArea.width() * 0.05f));
						
					float pesoDigitaHoraLargada = 0.70f;
					RectUtil.DistribuiHorizontalPesoEsq( rectPopRelogioHoraLargada, pesoDigitaHoraLargada,
							                             rectPopRelogioIrHoraLargada, rectPopRelogioTopoSincBase, 
							                             0, true);
					
					// Ajuste fino
					RectUtil.TiraDir( rectPopRelogioHoraLargada , (int) (rectPopRelogioArea.width() * 0.02f) );
				}
				else
				{  // Landscape
					// Landscape: the exit band is split again. The 0.70 left part goes to the
					// start-time text and its button, and the rest stays for exit, so all three
					// share one row.
					Rect rectBotoes = new Rect(rectPopRelogioSair);

					Rect rectPopRelogioTopoSincBase = new Rect();						
					float pesoDigitaHoraLargada = 0.70f;
					RectUtil.DistribuiHorizontalPesoEsq( rectPopRelogioTopoSincBase, pesoDigitaHoraLargada,
							                             rectPopRelogioSair, rectBotoes, 
							                             0.10f, true    );
					
					RectUtil.DistribuiHorizontalPesoEsq( rectPopRelogioHoraLargada, pesoDigitaHoraLargada,
                            rectPopRelogioIrHoraLargada, rectPopRelogioTopoSincBase,
                            0.10f, true    );
				}
			}


			// ================================
			//     AJUSTA AS FLANES NO BMP 
			// ================================ 

	        FrameLayout.LayoutParams byFramePopRelogioTela;
	        // From here each view gets FrameLayout parameters from its rectangle; the background
	        // covers the whole area and its color marks the mode.
	        byFramePopRelogioTela = LayoutUtil.NovoFrameLayout( rectPopRelogioArea );
	        // ================================
	        //     FUNDO
	        // ================================
			mFundoTela.setLayoutParams( byFramePopRelogioTela );
						
			if ( mOpModoTelaRelogioAjuste.equals(EnumModoTelaRelogioAjuste.OP_RELOGIO_SINCRONIZAR )  )
				mFundoTela.setBackgroundColor(mContext.getResources().getColor( R.color.azul_bem_escuro ) );	
			else
				mFundoTela.setBackgroundColor(mContext.getResources().getColor( R.color.vermelho_escuro ) );	
	        
	        // ================================
	        //     LINHA DIVIDOR
			// ================================
	        byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(rectPopRelogioLinhaDivide);
	        mLinhaDivide.setLayoutParams(byFramePopRelogioTela);
	        
	        
	        // ================================
	        //     TITULO
	        // ================================
			byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(rectPopRelogioTitulo);
	    	mText_Titulo.setLayoutParams(byFramePopRelogioTela);

	    	String strTextoTitulo;
	    	
	    	if (  mOpModoTelaRelogioAjuste.equals(EnumModoTelaRelogioAjuste.OP_RELOGIO_SINCRONIZAR )  )
	    		strTextoTitulo = "HORA DO DIA";
	    	else
	    		strTextoTitulo = "CALIBRAR RELOGIO";

	    	// The font size is fitted to the title frame and applied in pixel units, so the
	    	// platform does not scale it again for density.
	    	float fPixs = mText_Titulo.calcRefitTextSize( "clk hr dia", strTextoTitulo, 
	    										                 byFramePopRelogioTela.width, byFramePopRelogioTela.height, 
	    										                 0.40f  , 0.20f, 1000      );
	    	mText_Titulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, fPixs);
	    	
	    	mText_Titulo.setText(strTextoTitulo);
	    	
	    	
	        // ================================
	        //     HORA DO DIA
	        // ================================
			mText_HoraDia.setbTemLegenda( true );
			mText_HoraDia.setLegendaColor( Color.WHITE );
			// The clock legend names the configured clock source, read again from preferences on
			// every showing.
			if ( Model.getPreferences().isOrigemClock_SnsBlueHPS_PRECISO_Cfg() )
				mText_HoraDia.setLegendaText( "RELÓGIO ( BLUE BOX PRÓ HPC )" );
			else
				mText_HoraDia.setLegendaText( "RELÓGIO ( INTERNO DO ANDROID )" );
			mText_HoraDia.setLegendaFolgaAndSize(EditorUtils.iLegendaFolga, EditorUtils.iLegendaTextSize);			
			
	        byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(rectPopRelogioHoraDia);			
	    	mText_HoraDia.setLayoutParams(byFramePopRelogioTela);
	    	
	    	// Sized against the digit template of the configured time format, so the clock text
	    	// fits before any time is known. The text starts empty until RefreshRelogio writes it.
	    	String strHoraResto =Model.getPreferences().getOpRelogioFormat().getStrBaseDigitos();
	    	float fPixsHorax = mText_HoraDia.calcRefitTextSize ( "clk hr dia", strHoraResto, 
	    		                                                 rectPopRelogioHoraDia.width(), rectPopRelogioHoraDia.height(), 
	    		                                                 0.30f  , 0.10f, 1000      );	    	
	    	mText_HoraDia.setTextSize(TypedValue.COMPLEX_UNIT_PX, fPixsHorax);
	    	mText_HoraDia.setText("");
	
	    	
	    	// ======================================
			// Posiciona botao direita
			// ======================================
			mText_HoraCapturadaSensorBlue.setbTemLegenda( true );
			mText_HoraCapturadaSensorBlue.setLegendaColor( Color.WHITE );
			mText_HoraCapturadaSensorBlue.setLegendaText( "HORA CAPTURADA" );
			mText_HoraCapturadaSensorBlue.setLegendaFolgaAndSize(EditorUtils.iLegendaFolga, EditorUtils.iLegendaTextSize);			

			byFramePopRelogioTela    = LayoutUtil.NovoFrameLayout(rectPopRelogioHoraCapt);
			mText_HoraCapturadaSensorBlue.setLayoutParams(byFramePopRelogioTela);

			mBtnAging.setLayoutParams(LayoutUtil.NovoFrameLayout(rectPopRelogioAging));
			String strTextoAging = "AGING";
			BtnUtil.AjustaTextoBotao(mBtnAging, strTextoAging, rectPopRelogioAging, Color.YELLOW);

			mBtnHoraCapturadaGet.setLayoutParams(LayoutUtil.NovoFrameLayout(rectPopRelogioBtnCapt));
			String strTextoCapt = "CAPT";
			BtnUtil.AjustaTextoBotao(mBtnHoraCapturadaGet, strTextoCapt, rectPopRelogioBtnCapt, Color.BLACK);
	    	
    		// A fixed sample time sets the captured-time font size before any capture is received;
    		// auto-size is then enabled for the real strings.
    		String strHoraCaptx = "00:00:00.000";
    		float fPixsHoraCaptx = mText_HoraCapturadaSensorBlue.calcRefitTextSize ( "hrcapt", strHoraCaptx, 
    						                                                         rectPopRelogioHoraCapt.width(), rectPopRelogioHoraCapt.height(), 
    						                                                         0.10f  , 0.10f, 1000      );	    	
    		mText_HoraCapturadaSensorBlue.setTextSize( TypedValue.COMPLEX_UNIT_PX, fPixsHoraCaptx );
    		mText_HoraCapturadaSensorBlue.setText("x-x-x");
    		mText_HoraCapturadaSensorBlue.setAutoSize(true);
    		
	    	// ======================================
			// Posiciona STATUS
			// ======================================
    		mText_StatusHoraSensorBlue.setbTemLegenda( false );
    		mText_HoraCapturadaSensorBlue.setLegendaColor( Color.WHITE );
    		mText_StatusHoraSensorBlue.setLegendaText( "STATUS"  );
    		mText_StatusHoraSensorBlue.setLegendaFolgaAndSize(EditorUtils.iLegendaFolga, EditorUtils.iLegendaTextSize);			

    		byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(rectPopRelogioStatusSb);			
    		mText_StatusHoraSensorBlue.setLayoutParams(byFramePopRelogioTela);
    		
    		// A long sample string sets the status font size, so the longer strings from
    		// ToStringTotem still fit.
    		String strHoraCaptStatus = "AAAAAAAAAAAAAAAAAAAAAAAAAAAA";
    		float fPixsHoraCaptStatus = mText_StatusHoraSensorBlue.calcRefitTextSize ( "stcapt", strHoraCaptStatus, 
    						                                                         rectPopRelogioStatusSb.width(), rectPopRelogioStatusSb.height(), 
    						                                                         0.10f  , 0.10f, 1000      );	    	
    		mText_StatusHoraSensorBlue.setTextSize( TypedValue.COMPLEX_UNIT_PX, fPixsHoraCaptStatus );
    		mText_StatusHoraSensorBlue.setText("*-*-*");
    		mText_StatusHoraSensorBlue.setAutoSize(true);    		
    		
    		// The status text is hidden outside production builds, where its rectangle also stays
    		// zero size.
    		if( ! FlavorUtils.isSoftProducao() )
    		{
    			mText_StatusHoraSensorBlue.setVisibility(View.GONE);
    		}
    		
	        // ================================
	        //     IMAGEM DE FUNDO - Botao Ajuste Relogio Oficial
	        // ================================
			byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(rectPopRelogioDigitarHora);			
			mBtnImgHoraAjustex.setLayoutParams(byFramePopRelogioTela);
			String strTextoBotaoFornecido = "DIGITAR HORA";
			BtnUtil.AjustaTextoBotao(mBtnImgHoraAjustex, strTextoBotaoFornecido, rectPopRelogioDigitarHora, Color.BLACK);
	        
			// Typing a time applies only to sync mode, so calibrate mode hides this button.
			if ( mOpModoTelaRelogioAjuste.equals(EnumModoTelaRelogioAjuste.OP_RELOGIO_CALIBRAR ) )
				mBtnImgHoraAjustex.setVisibility(View.GONE);
			
	    		
	        // ================================
	        //     IMAGEM DE FUNDO - Botao Sincronizar GPS
	        // ================================
			byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(rectPopRelogioSyncGps);			
			mBtnSyncGPS.setLayoutParams(byFramePopRelogioTela);
			String strTextoBotao = "SINCRONIZAR COM GPS";
			BtnUtil.AjustaTextoBotao(mBtnSyncGPS, strTextoBotao, rectPopRelogioSyncGps, Color.BLACK);

			// The sync-GPS button is visible only for the self-rally road-book type, the same flag
			// that gave it a non-zero rectangle.
			mBtnSyncGPS.setVisibility( TelaAux.Visivel(LibERoadFacade.getRegDadosArquivo().isbRoadBookTipoSelfRally()) );
	        
			
	        // ================================
	        //     TEXTO DE AJUSTE FINO
	        // ================================
			byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(rectPopRelogioDelta);
	    	mText_DelayAjusteFino.setLayoutParams( byFramePopRelogioTela );
	    	// Sized against a long digit string so any delta text fits; RefreshDelta immediately
	    	// replaces the sample with the real value.
	    	String strJanelaDeAjusteFino = "99999999999999";
	    	float fPixsJanelaFina = mText_DelayAjusteFino.calcRefitTextSize( "delta", strJanelaDeAjusteFino, 
	    									                                 byFramePopRelogioTela.width, byFramePopRelogioTela.height, 
	    									                                 0.40f  , 0.10f, 1000 
	    									                               );
	    	mText_DelayAjusteFino.setTextSize(TypedValue.COMPLEX_UNIT_PX, fPixsJanelaFina);
	    	mText_DelayAjusteFino.setText( strJanelaDeAjusteFino );
	    	
	    	RefreshDelta();
	    	
	    		
	        // ================================
	        //     IMAGEM DE FUNDO - Imagem SOM
	        // ================================
			byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(rectPopRelogioSom);			
	    	mBtnImgSom.setLayoutParams(byFramePopRelogioTela);
			BtnUtil.AjustaImageViewBotaoSlice(mContext, mBtnImgSom, rectPopRelogioSom, true);

			if ( mOpModoTelaRelogioAjuste.equals(EnumModoTelaRelogioAjuste.OP_RELOGIO_CALIBRAR ) )
				mBtnImgSom.setVisibility( View.GONE );
			
	        
			// Sync mode hides the calibration text. Calibrate mode sizes it and fills it with the
			// current factor.
			if ( mOpModoTelaRelogioAjuste.equals(EnumModoTelaRelogioAjuste.OP_RELOGIO_SINCRONIZAR ) )			
				mText_Calibracao.setVisibility(View.GONE);
			else
			{
				// ================================
				//     TEXTO DE CALIBRACAO
				// ================================
				Rect rectPopRelogioCalibTexto = new Rect(rectPopRelogioCalibracao);
				// Line height is 70% of a third of the band: a 120 px band gives 40, then 28 px
				// per line. mText_Dummy measures the font for that one-line box, and the size is
				// applied to the multi-line text.
				int nGapRelogioCalibTexto_Lines = (rectPopRelogioCalibTexto.height() / 3)  ;
				nGapRelogioCalibTexto_Lines = (int) ( nGapRelogioCalibTexto_Lines * 0.70f ) ;						
				
				rectPopRelogioCalibTexto.bottom = rectPopRelogioCalibTexto.top + nGapRelogioCalibTexto_Lines;
	
				// Find dimensões do texto, recalcula texto
		        float fPixs2 = mText_Dummy.calcRefitTextSize("uma linha",
		        		                                "99999999999999999999999999",
		        		                                rectPopRelogioCalibTexto.width(), rectPopRelogioCalibTexto.height(),
		        		                                0.20f, 0.20f, 1000 );
	
		    	mText_Calibracao.setTextSize(TypedValue.COMPLEX_UNIT_PX, fPixs2);			
				mText_Calibracao.setText("Texto_A\nTexto_B\nTexto_C\nTexto_D");
				
				byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(rectPopRelogioCalibracao);
		    	mText_Calibracao.setLayoutParams(byFramePopRelogioTela);
		    	
		    	// Calcula correcao
		    	CalculaCorrecao();
		    	// Runs after CalculaCorrecao so the text shows the factor for the current session
		    	// delta, which right after showing is 0, giving the saved factor.
		    	RefreshTextoCalibracao();
			}
		
	    	
	        // ================================
	        //     IMAGEM DE FUNDO - MENOS
	        // ================================
			byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(RectBotMenos);			
	    	mBtnImgMenos.setLayoutParams( byFramePopRelogioTela );
			BtnUtil.AjustaImageViewBotaoSlice( mContext, mBtnImgMenos, RectBotMenos, true );

	        // ================================
	        //     IMAGEM DE FUNDO - MAIS
	        // ================================
			byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(rectPopRelogioBotMais);			
	    	mBtnImgMais.setLayoutParams( byFramePopRelogioTela );
			BtnUtil.AjustaImageViewBotaoSlice(mContext, mBtnImgMais, rectPopRelogioBotMais, true);


			// ======================================
	    	// ZERAR CAPTURA  - EDICAO - ZERO HORA MANUAL
	    	// ======================================
	    	byFramePopRelogioTela    = LayoutUtil.NovoFrameLayout(rectPopRelogioZeraEdicao);
	    	mBtnZeraEdicaoHoraParaCalibrar.setLayoutParams(byFramePopRelogioTela);
			String strTextoZeraEdicao = "ZERA EDI";
			BtnUtil.AjustaTextoBotao(mBtnZeraEdicaoHoraParaCalibrar, strTextoZeraEdicao, rectPopRelogioZeraEdicao, Color.YELLOW);

						
	        // ================================
	        //     IMAGEM DE FUNDO - SAIR
	        // ================================
			byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(rectPopRelogioSair);			
			mBtnImgConfigSair.setLayoutParams(byFramePopRelogioTela);
			String strVoltaNavegacao =  "VOLTAR NAVEGACAO";
			BtnUtil.AjustaTextoBotao(mBtnImgConfigSair, strVoltaNavegacao, rectPopRelogioSair, Color.BLACK);

			
	        // ================================
	        //     BTN - IR HORA LARGADA
	        // ================================
			byFramePopRelogioTela    = LayoutUtil.NovoFrameLayout(rectPopRelogioIrHoraLargada);
			mBtnIrHoraLargada.setLayoutParams(byFramePopRelogioTela);
			String strIrLargada =  "IR LARGADA";
			BtnUtil.AjustaTextoBotao(mBtnIrHoraLargada, strIrLargada, rectPopRelogioIrHoraLargada, Color.BLACK);
			
			
	        // ================================
	        //     HORA DA LARGADA
	        // ================================
			mText_HoraLargada.setLayoutParams(LayoutUtil.NovoFrameLayout(rectPopRelogioHoraLargada) );
			mText_HoraLargada.setbTemLegenda( true );
			mText_HoraLargada.setLegendaColor( Color.WHITE );
			mText_HoraLargada.setLegendaText( "HORA DE LARGADA" );
			mText_HoraLargada.setLegendaFolgaAndSize(EditorUtils.iLegendaFolga, EditorUtils.iLegendaTextSize);			
			
	        byFramePopRelogioTela   = LayoutUtil.NovoFrameLayout(rectPopRelogioHoraLargada);			
			mText_HoraLargada.setLayoutParams(byFramePopRelogioTela);
			
			// Start-time text sized against the seconds format's digit template and filled from
			// the preference, which is held in hundredths.
			String strHoraResto1 =EnumTempoFormat.opSEGUNDO.getStrBaseDigitos();
	    	float fPixsHoraLarg = mText_HoraLargada.calcRefitTextSize ( "larg hr dia", strHoraResto1, 
	    						                                        rectPopRelogioHoraLargada.width(), rectPopRelogioHoraLargada.height(), 
	    						                                        0.30f  , 0.10f, 1000      );	    	
			mText_HoraLargada.setTextSize( TypedValue.COMPLEX_UNIT_PX, fPixsHoraLarg );
			mText_HoraLargada.setText(FormataNavTotem.strHMS(Model.getPreferences().getlHoraLargadaCent()));

	        // ================================
	        //     TEXTO DE DICAS
	        // ================================
			mText_Help.setVisibility( View.GONE );
			
			// Nao faz sentido AGING, Zerar Edicao
			if( FlavorUtils.isSoftProducao() == false )
			{
				mBtnAging.setVisibility( View.GONE );
			    mBtnZeraEdicaoHoraParaCalibrar.setVisibility( View.GONE );
			}
			// After the flavor check, the zero-edit button ends up hidden in every flavor.
			mBtnZeraEdicaoHoraParaCalibrar.setVisibility( View.GONE );

			// Drawable that SetaFundoDrawable puts behind the selected button.
			mDrawableFundoSelected = btnBmp.getDrawBmpBtn3D_Branco();

			// The button list starts empty on each showing, so the selection index wraps within
			// whatever is added to it.
			listaBotoes.clear();
			mContext.getResources().getDrawable(R.drawable.btn_slice_base_100_cinza);			
			mContext.getResources().getDrawable(R.drawable.btn_slice_base_100_azul);
			mContext.getResources().getDrawable(R.drawable.btn_slice_base_100_verde);

   
			// ============================
	    	// Seta Texto e cor de fundo
			// ============================
			RefreshFundosDosBotoes();			
	    	// Seta texto de ajuda
	    	RefreshHelp();
	    	// Atualiza botao Modo
	    	RefreshModo();

			// Exibe popUp  ---------------------------------------
			PopupWindowGlobal.setBackgroundDrawable(new BitmapDrawable());
			// Shown non-focusable, replacing the focusable flag from the constructor.
			PopupWindowGlobal.setFocusable(false);
			
			// Window shrunk to the computed area and placed at the top with no offset.
			PopupWindowGlobal.setWidth(rectPopRelogioArea.width());
	        PopupWindowGlobal.setHeight(rectPopRelogioArea.height());


			PopupWindowGlobal.showAtLocation(popUpLayout, Gravity.TOP, 0,0);		 	
			
			// The listener learns the popup is showing only after showAtLocation succeeds.
			if( listenerExterno != null )
				listenerExterno.onShowPopup( mOpModoTelaRelogioAjuste);
		}
		catch( Exception erro )
		{
			erro.printStackTrace();
		}
	}	
	
	/**
	 * Dismisses first, which fires onDismissPopupRelogio with the session delta, then asks for the
	 * start screen when requested. The bVoltaLargada == true path calls the listener without a
	 * null check, so it needs showPopUp to have set one.
	 */
	public void OnClick_Sair_ComSom(boolean bVoltaLargada)
	{
		Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
		PopupWindowGlobal.dismiss();
		
		if ( bVoltaLargada )
			listenerExterno.onClickBotaoAbrirTelaLargada();
	}
	
	
	
	/**
	 * Three lines: when the offset was set, the elapsed time since then, and the factor from
	 * iMiliPorHora_Novo. Call CalculaCorrecao first so the factor is current.
	 */
	private void RefreshTextoCalibracao()
	{
		String strTextoCalib = "Sinc em: " + FormataNavTotem.strMiliToDataHMS(Model.getPreferences().getlMiliCalendarOffSetCalClock());
		strTextoCalib += "\n Tmp=" + FormataNavTotem.strMiliToMin_HoraDecimal(CalClock.getlElapsedMiliDesdeOffSet()); 
		strTextoCalib += "\n FATOR: " + FormataNavTotem.strMiliPorHora( iMiliPorHora_Novo, false );
		mText_Calibracao.setText( strTextoCalib );
	}
	
	/**
	 * Converts the session delta to ms/h. Hundredths times 10 gives milliseconds, and elapsed ms
	 * divided by 3,600,000 gives hours. Example: +5 hundredths = 50 ms over 18,000,000 ms (5 h)
	 * gives 10 ms/h. A saved 120 then becomes 130. Either catch sets the session part to 0, so the
	 * result falls back to the saved factor.
	 */
	private void CalculaCorrecao()
	{
		try
		{
			double dDeltaMs;
			
			dDeltaMs = (double) iDeltaCentNestaSecao * (double) 10;
			double dMiliPorHora = dDeltaMs / ((double) CalClock.getlElapsedMiliDesdeOffSet() / 3600000);
			try
			{	
				iMiliPorHora_NestaSecao = (int)Math.round( dMiliPorHora );
				
			}
			catch (Exception ex)
			{
				iMiliPorHora_NestaSecao = 0;
			}
			
		}
		catch( Exception erro )
		{
			iMiliPorHora_NestaSecao = 0;
		}
		
		iMiliPorHora_Novo = iMiliPorHora_SAVED_Original + iMiliPorHora_NestaSecao;
	}
	
	/**
	 * Example: a delta of -3 shows the signed formatted time followed by " (-30ms)". A delta of
	 * exactly 0 shows the mode label chosen in showPopUp instead.
	 */
	private void RefreshDelta()
	{	// a precisao eh no centesimo de segundo 1m=10cent
		String strJanelaDeAjusteFino = FormatacoesUtils.strHMSC(iDeltaCentNestaSecao, EnumHMSC.opHMSC_SINAL_VARIAVEL) + " (" + (iDeltaCentNestaSecao * 10) + "ms)";
		if ( iDeltaCentNestaSecao == 0 )
			strJanelaDeAjusteFino = strTextoAjusteFinoZero; 
		
		mText_DelayAjusteFino.setVisibility( View.VISIBLE );
		mText_DelayAjusteFino.setText( strJanelaDeAjusteFino );			
	}	

	/**
	 * Redraws the sound image from bSomOn. Only showPopUp and the sound image click call it, so
	 * the flag change made in showDigitaHMS does not alter the image.
	 */
	private void RefreshSom()
	{
		if ( bSomOn )
			mBtnImgSom.setImageBitmap(bitmapSomON);
		else
			mBtnImgSom.setImageBitmap( bitmapSomOFF );		
	}
	
	public boolean isbSomOn()
    {
		return( bSomOn );
    }
	
	/**
	 * Closes the HMS editor without sound and swallows any exception. This includes the one thrown
	 * when showPopUp has not yet stored the editor reference.
	 */
	public void ForcaFecharHMS()
	{
		try
		{
			mRamPopupHMS.ForcaHide_SemSom();
		} 
		catch (Exception e) 
		{
		}		
		
	}
	
	/**
	 * Opens the HMS editor with sound forced off and the previous value saved. The editor's
	 * callbacks restore the sound flag and forward edits, dismissal and confirmation to this
	 * popup's listener.
	 */
	public void showDigitaHMS( String 		strEtiqueta,
                               final HoraHMSC   iValorEdicao, 
        					    BtnBmp       				 brmBtnFab, 
        					    boolean                      bTemZerarApenas )
    {
		// Captured as final so the anonymous listener can restore it when the editor exits or
		// confirms.
		final boolean bSvSomOn = bSomOn;
		
		bSomOn = false;
        mRamPopupHMS.showPopUp(mContext, 
        		               mDisplayMetrics, 
        		               strEtiqueta, 
        		               iValorEdicao,        		               
        		               bTemZerarApenas, 
        		               mEtdCustomValores, 
        		               true, 
        		               false,
        		               true,
        		               "OK MANUAL",
        		               false,
        		               "", "",false, 
        		               new OnPopupEditarHMSListener()
        		               {
									@Override
									public void onBotaoSair()
									{
										bSomOn = bSvSomOn ;
									}
                        		   
        	                       @Override
                                   public void onEditorHMSChange( int iNovoValor )
                        	       {
                        	          if (  listenerExterno != null )
                      					listenerExterno.onEditorHMSChange( iNovoValor );
                        	       }
								
								   @Override
                                   public void onShowPopup(){}

								   @Override
                                   public void onDismissPopupHMS()
                                   {
                        			   if (  listenerExterno != null )
                        				   listenerExterno.onDismissEditorHMS();
                                   }

								@Override
                                public void onBotaoConfirma( int mValorMiliX, boolean bValorParaInds, boolean bValorParaMiliEspecial,
															 Calendar calendarioPersonalizado)
								{	
									bSomOn = bSvSomOn ;
                        		   
                        			// Clears the clock text so no stale time shows before the next
                        			// RefreshRelogio. It then passes the confirmed value, the
                        			// special-value flag and the custom calendar to the listener
                        			// with the current mode.
                        			mText_HoraDia.setText("");
                        			// ========================
                        			// AJUSTE VIA CADASTRO DIRETO DE HORA
                        			if (  listenerExterno != null )
                        				listenerExterno.onBotaoConfirmaRelogio
                        				               ( 	mOpModoTelaRelogioAjuste,
                        				               		mValorMiliX, 
                        				               		bValorParaMiliEspecial,
															calendarioPersonalizado
                        				               
                        				               );                        				
                  					
                  					// After a confirmation the selection moves to the exit index,
                  					// and the help and mode texts are refreshed to match.
                  					iIndSelected = iInd_Botao_CANCELAR_SAIR;
                  					
                			    	// Seta texto e cor de fundo
                          			RefreshFundosDosBotoes();
                          			// Seta texto de ajuda
                          			RefreshHelp();
                          			// Atualiza texto Botao Modo
                          			RefreshModo();
								}
        		               	}        		        		         		               
        		               );  
    }

	/**
	 * Reports false when the window is absent or the check throws.
	 */
	public boolean isShowing()
    {
		try
		{
			return( PopupWindowGlobal != null && PopupWindowGlobal.isShowing() );
		}
		catch ( Exception numError )
		{
			return false;
		}
    }
	
	/**
	 * Steps the session delta by the saved step size, negative for minus. Sync mode adds the step
	 * to the stored offset and saves it. Calibrate mode recomputes the factor, writes it to
	 * preferences and recalibrates the clock. Either way the listener then gets onBotaoMais or
	 * onBotaoMenos.
	 */
	private void OnClick_AjusteFinoBotMaisTrue_ComSom( boolean bMais )
	{	 
		Som.PlayEvento(EnumTipoTeclado.opTeclaComum); 

		int iDelta;
		
		iDelta = Model.getPreferences().getOpPassoIncDecRelogio().getiCentPasso();
		if ( ! bMais )			
			iDelta = Model.getPreferences().getOpPassoIncDecRelogio().getiCentPasso() * -1;
		
		// New offset = stored offset + step, e.g. 12 + (-5) = 7 hundredths. It is computed before
		// branching but used only in sync mode.
		long lPassoDeCorrigir = Model.getPreferences().getlDeltaRelogioCent() + iDelta;
		
		// The session sum is updated in both modes; calibrate mode derives its factor from it, and
		// dismissal reports it.
		iDeltaCentNestaSecao += iDelta;
		RefreshDelta();
			
		// Grava em preferencias
		// -------------------------
		if ( mOpModoTelaRelogioAjuste.equals(EnumModoTelaRelogioAjuste.OP_RELOGIO_SINCRONIZAR )  )
		{
			// Sync mode writes the offset and saves it immediately, so each click persists even if
			// the popup is never closed normally.
			Model.getPreferences().setlDeltaRelogioCent( lPassoDeCorrigir );
			Model.savePreferencesToHD("ajuste fino relogio");
		}
		else
		{
			// Recalcula a correcao
			CalculaCorrecao();
			
			// The factor is written first so the following CalClock recalibration, at the current
			// time, uses the new value.
			Model.getPreferences().setiCalMiliSegPorHora( iMiliPorHora_Novo );
			CalClock.RecalculaCalibracao_DeFato( Calendar.getInstance() );
			RefreshTextoCalibracao();
		}

		// The listener is told which direction was pressed after the preferences have already
		// changed.
		if ( bMais )
		{
			if (  listenerExterno != null )
				listenerExterno.onBotaoMais( mOpModoTelaRelogioAjuste );
		}
		else
		{
			if (  listenerExterno != null )
				listenerExterno.onBotaoMenos( mOpModoTelaRelogioAjuste );
		}
	}

	
	private int getiDeltaCentNestaSecao()
	{
		return iDeltaCentNestaSecao;
	}
	
	
	/**
	 * May show a one-time tip first, then asks the listener to open the time dialog.
	 * bPermiteBotoeira is passed along with the mode.
	 */
	private void OnClick_AbreDialogoDigitarHora_ComSom( EnumModoTelaRelogioAjuste opModoTelaRelogioAjuste )
	{	
		// ========================
		// AJUSTE VIA CADASTRO DIRETO DE HORA
		MsgNaoMostrar.ShowDicaDigitarHoraOficial_SePrecisar( mContext );
		// ===================================================================
		
		if ( listenerExterno != null )
			listenerExterno.onBotaoAbreDialogoAjustar(opModoTelaRelogioAjuste, bPermiteBotoeira);					
	}
		

	/**
	 * Called from outside with already formatted text; the constructor always assigns the view, so
	 * the null check matters only if it is absent from the layout.
	 */
	public void RefreshRelogio(String s2)
	{
		if ( mText_HoraDia != null )
		{
			mText_HoraDia.setText( s2 );
			
		}
	}

	/**
	 * Takes a time in hundredths. With the hundredths preference on, it is shown as is; otherwise
	 * it is rounded to tenths with ArredondaDeFato and shown in the tenths format.
	 */
	public void RefreshCapturaCent(int iHoraCentCapt) 
	{
		if ( mText_HoraCapturadaSensorBlue != null )
		{
			String strHora;
			if (  Model.getPreferences().isbHoraOficialCapturaCentesimo() )
			{
				strHora = "Capturado " + FormatacoesUtils.strHMSC(iHoraCentCapt, EnumHMSC.opHMSC);
			}
			else
			{	// Arredondamento para o dezimo de segundos mais proximo
				strHora = "Capturado " + FormatacoesUtils.strHMSC(FormatacoesUtils.ArredondaDeFato(iHoraCentCapt, EnumHMSC.opHMSD), EnumHMSC.opHMSD);
			}
			mText_HoraCapturadaSensorBlue.setText(strHora);
		}
	}
	
	/**
	 * Formats the captured time from the status record. Production builds append the milliseconds
	 * padded to three digits, the aging byte and the delay byte. The record is also forwarded to
	 * the HMS editor when that editor is showing.
	 */
	public void RefreshClockStatusFomBlueBoxAzul( TRegBlackBoxClockStatus regClockX )
	{
		if ( mText_HoraCapturadaSensorBlue != null )
		{
			String strHora;
			
			strHora = FormatacoesUtils.strHMSC(regClockX.iHoraCentCapt, EnumHMSC.opHMSC) ;

			if ( FlavorUtils.isSoftProducao() )
			{
				strHora  += " / m" + FormatacoesUtils.sp_0ux(3, regClockX.iMiliCaptx);
				strHora  += " Age=" + (int) regClockX.byAgingDallas;
				strHora  += " Dly=" + (int) regClockX.byTmrPICDelayAndroid_Base61;
			}
			
			// Outside production, a zero capture (both fields 0) shows whether capture is enabled
			// instead of a time.
			if ( ! FlavorUtils.isSoftProducao() && regClockX.iHoraCentCapt == 0 &&  regClockX.iMiliCaptx== 0 )
			{
				if (  regClockX.bCapturaTmpHabilitada )
					strHora = "captura no pulso (on)"; 
				else
					strHora = "(off) click para ligar"; 					
			}
			
			mText_HoraCapturadaSensorBlue.setText(strHora);
		}
		
		if ( mRamPopupHMS != null && mRamPopupHMS.isShowing()  )
			mRamPopupHMS.RefreshClockStatusFomBlueBoxAzul(regClockX);
		
		// The status line is written only in production builds, the only ones where that view
		// stays visible.
		if ( FlavorUtils.isSoftProducao() && mText_StatusHoraSensorBlue != null )
		{
			mText_StatusHoraSensorBlue.setText( regClockX.ToStringTotem() );
			
		}
		
	}
	
	
	
	/**
	 * Lets outside code refresh the factor text, for example after the elapsed time has grown; it
	 * uses the current session delta.
	 */
	public void RefreshCalibracaoChamadaExternax() 
	{
		CalculaCorrecao();
		
    	RefreshTextoCalibracao();
	}
	
	/**
	 * Dismisses without a sound. The dismiss listener still reports the mode and session delta.
	 */
	public void ForcaHide_SemSom()
	{
		PopupWindowGlobal.dismiss();
	}	
	
	
	// =========================================================================
	// =========================================================================
	// =========================================================================

	private void IncDecIndice( boolean bIncrementa )
	{
		// INCREMENTA
		if ( bIncrementa )
		{
			// The index wraps at both ends: with 4 buttons, 3 goes to 0 and 0 goes back to 3. With
			// an empty list, incrementing resets to 0 and decrementing gives -1.
			iIndSelected++;
			if( iIndSelected >= listaBotoes.size() )
				iIndSelected = 0;
		}
		else // DECREMENTA
		{
			iIndSelected--;
			if( iIndSelected < 0 )
				iIndSelected = listaBotoes.size() - 1;			
		}
		// Seta os estados dos botoes
		RefreshFundosDosBotoes();
	}
	

	public void RefreshFundosDosBotoes()
	{
		
	}
	
	// "setfocus" For no drawable do botao.
	private void SetaFundoDrawable( int iBotao, TRegBotFundo regBot, int iAux ) throws Exception 
	{
		// The selected button gets the shared white background; every other button gets back the
		// drawable stored in its own record.
		if( iBotao == iIndSelected )
		{  // Liga fundo selecionado
			regBot.getVwView().setBackgroundDrawable( mDrawableFundoSelected );
		}
		else
		{  // retorna para a propria cor normal
			regBot.getVwView().setBackgroundDrawable( regBot.getDrawFundoOriginal() );		
		}
	}


	// ======================================================================
	// BOTOES FISICOS
	// ======================================================================
	
	public void BotaoExterno_Incrementa( )
	{
		// An external plus button moves the selection forward and rewrites the help line.
		IncDecIndice( true );
		RefreshHelp();
	}
	
	public void BotaoExterno_Decrementa( )
	{
		IncDecIndice( false );
		RefreshHelp();
	}

    public void BotaoExterno_AUX( )
	{
	}
    
    
	public void BotaoExterno_AUX_2( )
	{
		// An external second auxiliary button closes the popup with the cancel sound, still going
		// through the dismiss listener.
		Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
		ForcaHide_SemSom();
	}

	/**
	 * The index checks run in this order, so if several indices hold the same value the first
	 * matching message wins. When none match, the help text is left unchanged.
	 */
	public void RefreshHelp( )
	{
		if ( iIndSelected == iInd_Botao_DIGITAR_HORA_AJUSTE )
		{
			mText_Help.setText("(+/-) Próximo // (AUX) Corrige HORA");
		}
		else if ( iIndSelected == iInd_Botao_MAIS_FINO )
		{
			mText_Help.setText("(+/-) Próximo // (AUX) Fino Mais");
		}
		else if ( iIndSelected == iInd_Botao_MENOS_FINO )
		{
			mText_Help.setText("(+/-) Próximo // (AUX) Fino Menos");
		}
		else if ( iIndSelected == iInd_Botao_CANCELAR_SAIR )
		{
			mText_Help.setText("(+/-) Próximo // (AUX) Sair");
		}
		
	}

	public void RefreshModo( )
	{
		if ( iIndSelected == iInd_Botao_DIGITAR_HORA_AJUSTE || 
			 iIndSelected == iInd_Botao_MAIS_FINO   ||
			 iIndSelected == iInd_Botao_MENOS_FINO 
		   )
		{
		}
		else
		if ( iIndSelected == iInd_Botao_CANCELAR_SAIR )
		{
		}
		
	}

}
