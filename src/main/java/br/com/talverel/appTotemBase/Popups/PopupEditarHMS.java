/*
 * Shows a full-screen popup where the user sets hours, minutes, seconds and, optionally,
 * hundredths of a second. Values change through plus/minus taps, a numeric editor opened by
 * tapping a value, "next minute" start shortcuts based on the live clock, or external buttons that
 * step through the fields. The constructor inflates the layout and wires the listeners once;
 * showPopUp must run after it, because it stores the context, editor dialog and listener, lays out
 * every view from the display size, loads the starting time and builds the PopupUtils selection
 * helper. Every change to mHor, mMin, mSeg or mCent goes through LimitaDado, which wraps the
 * value, and RefreshDado, which redraws it. OnPopupEditarHMSListener receives edits, confirmation,
 * exit and dismissal.
 */
package br.com.talverel.appTotemBase.Popups;

import android.app.Activity;
import android.content.Context;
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

import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.R;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.constante.EnumEditorOuEdiWaitID;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.hodom.TRegBlackBoxClockStatus;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.libBotaoSlice.BtnUtil;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libEditorGenerico.EnumEditorCancelOrigem;
import br.com.talverel.libEditorGenerico.EnumTeclaEditor;
import br.com.talverel.libEditorGenerico.EnumTipoEdicaoCustom;
import br.com.talverel.libEditorGenerico.OnDlgEdtCustomListener;
import br.com.talverel.libEditorGenerico.TRegEditorCfg;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.packFormatacoes.HoraHMSC;
import br.com.talverel.packUtilsTotem.EvoUtils;
import br.com.talverel.pakLayout.LayoutUtil;
import br.com.talverel.pakLayout.RectUtil;

import java.util.Calendar;

/**
 * Holds the edited time in four int fields and reports it to the caller as a single hundredths
 * count. A field whose value the user has not confirmed is never reported.
 */
public class PopupEditarHMS
	{
	/**
	 * Set only by showPopUp. Value taps pass it to DialogoDigitaValor, so opening the numeric
	 * editor before the popup has been shown has no context to use.
	 */
	private Context mContext;
	private View popUpLayout;
	/**
	 * Created anew on every showPopUp. It tracks which of the six selectable items, numbered by
	 * the iInd_Botao_* fields, is highlighted for external-button navigation.
	 */
	private PopupUtils mPopupUtils;
	/**
	 * Set by showPopUp together with mContext; the numeric editor sizes itself from it.
	 */
	private DisplayMetrics mDisplayMetrics;
	/**
	 * Supplies the three drawables read in the constructor: the selection background and the
	 * normal and highlighted backgrounds of the plus/minus buttons.
	 */
	private final BtnBmp mBtnBmp;

	/**
	 * Units are hundredths of a second. SetarLargadaProximoMinutoXis adds 60*100 per minute to it,
	 * and RefreshRelogio keeps it up to date from outside.
	 */
	private int iHoraCentRelogio = 0;		// A hora tal como está no relógio atualmente

	/**
	 * Selection indices assigned in showPopUp: hour 0, minute 1, second 2, hundredths 3, OK 4,
	 * cancel 5. BotaoExterno_AUX compares the PopupUtils selection against these values, so they
	 * must stay in step with the order PopupUtils uses.
	 */
	private int iInd_Botao_Hor;
	private int iInd_Botao_Min;
	private int iInd_Botao_Sec;
	private int iInd_Botao_Cent;
	private int iInd_Botao_Ok;
	private int iInd_Botao_Cancelar;

	/**
	 * When false, the hundredths column is hidden, external navigation skips it, and any time
	 * reported to the listener uses 0 hundredths.
	 */
	private boolean mbMostraCent;
	private boolean mbMostraCancela;

	/**
	 * Says which of the four time fields a button, dialog or refresh call acts on.
	 */
	private enum EnumTipoDado { CTE_DADO_HOR, CTE_DADO_MIN, CTE_DADO_SEG, CTE_DADO_CENT };
	/**
	 * Direction of a single-step change: plus adds 1 and minus subtracts 1 before LimitaDado wraps
	 * the result.
	 */
	private enum EnumTipoBotaoHMS { CTE_BOT_MAIS, CTE_BOT_MENOS };

	/**
	 * CTE_ESPERAFUNC means no field is being edited and the external AUX button acts on the
	 * current selection. The CTE_EDIT_* values mean AUX moves on to the next field.
	 */
	private enum EnumModoEdicao { CTE_ESPERAFUNC, CTE_EDIT_HOR, CTE_EDIT_MIN, CTE_EDIT_SEC, CTE_EDIT_CENT };
	/**
	 * Read-only access to the mode. Writing must go through setOpModoEdicao_ForcaIndice_SePrecisar
	 * so the PopupUtils selection moves along with it.
	 */
	private EnumModoEdicao getOpModoEdicao() {	return opModoEdicao_Nao_Direto; }
	private EnumModoEdicao opModoEdicao_Nao_Direto;

	/**
	 * Stores the mode and moves the PopupUtils selection to the item that matches it;
	 * CTE_ESPERAFUNC lands on OK. mPopupUtils is created in showPopUp, so this method must not be
	 * called before the popup has been shown.
	 */
	private void setOpModoEdicao_ForcaIndice_SePrecisar(EnumModoEdicao opModoEdicao)
		{
		opModoEdicao_Nao_Direto = opModoEdicao;

		switch (opModoEdicao_Nao_Direto)
			{
			case CTE_EDIT_HOR : mPopupUtils.setiIndSelected(iInd_Botao_Hor); break;
			case CTE_EDIT_MIN : mPopupUtils.setiIndSelected(iInd_Botao_Min); break;
			case CTE_EDIT_SEC : mPopupUtils.setiIndSelected(iInd_Botao_Sec); break;
			case CTE_EDIT_CENT : mPopupUtils.setiIndSelected(iInd_Botao_Cent); break;
			case CTE_ESPERAFUNC : mPopupUtils.setiIndSelected(iInd_Botao_Ok); break;
			}
		}

	/**
	 * Built once in the constructor and reused on every showPopUp, so the views and their
	 * listeners are never rebuilt.
	 */
	private PopupWindow PopupWindowGlobal;
	/**
	 * The edited time. LimitaDado keeps hour in 0..23, minute and second in 0..59, and hundredths
	 * in 0..99.
	 */
	private int mHor, mMin, mSeg, mCent;

	private OnPopupEditarHMSListener listenerExterno;
	/**
	 * Optional rounded-rectangle style. When it is not null it becomes the background of the extra
	 * message text.
	 */
	private final TRegBordaCfg mRegRoundRect_Default_PodeNull;
	private Vtf mText_Msg_Extra, mText_Help;
	/**
	 * Taken from showPopUp. Only RefreshHelp_LOCAL reads it.
	 */
	private boolean bPermiteBotoeira;

	/**
	 * Numeric entry dialog supplied by showPopUp. DialogoDigitaValor calls it without a null
	 * check, so the caller must pass one whenever value taps can happen.
	 */
	private DlgEdtCustom mEtdCustomValores=null;

	/**
	 * Wires the views only; nothing is laid out or shown until showPopUp runs. The activity cast
	 * on inpContext means a non-activity context fails here with a ClassCastException.
	 */
	public PopupEditarHMS(Context inpContext, DisplayMetrics inpDisplayMetrics,
							  TRegBordaCfg parRegRoundRect_Default_PodeNull, BtnBmp parBtnBmp)
		{// Construtor base
		listenerExterno=null;
		mBtnBmp = parBtnBmp;
		iHoraCentRelogio = 0;
		mRegRoundRect_Default_PodeNull = parRegRoundRect_Default_PodeNull;
		opEnumStateSyncClock = EnumStateSyncClock.CTE_CLK_STATE_INDEFINIDO;

		//Instantiate the popup_digita_hms layout file
		LayoutInflater layoutInflater = (LayoutInflater) inpContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflates the layout into the view group with the popup's root id, looked up in the
		// activity.
		popUpLayout = layoutInflater.inflate(R.layout.popup_digita_hms,
													(ViewGroup) ((Activity)inpContext).findViewById(R.id.idHms_popup_root));
		// The window takes the full display width and height. The final true makes it focusable,
		// but showPopUp switches focus off before showing it.
		PopupWindowGlobal = new PopupWindow(
						popUpLayout,
						inpDisplayMetrics.widthPixels,
						inpDisplayMetrics.heightPixels,
						true);

		// Fires for every way the window closes: confirm, exit, forced hide, or the sync-cancel
		// path. onDismissPopupHMS therefore arrives after or before the specific callback,
		// depending on when each caller calls dismiss.
		PopupWindowGlobal.setOnDismissListener(new PopupWindow.OnDismissListener()
			{
			@Override
			public void onDismiss()
				{
				if (listenerExterno!=null) listenerExterno.onDismissPopupHMS();
				}
			});

		// showPopUp overwrites this value; false covers the time between construction and the
		// first show.
		bPermiteBotoeira = false;
		mFundo = (View) popUpLayout.findViewById(R.id.idHms_viewFundo);

		mText_Titulo = (Vtf) popUpLayout.findViewById(R.id.idHms_title);

		// Loaded once here. A later change in mBtnBmp reaches this popup only if those drawables
		// are the same objects.
		mDrawableFundoSelected = mBtnBmp.getDrawBmpBtn3D_BrancoCopia();
		mDrawableFundoBotoesMaisMenosOriginais = mBtnBmp.getDrawBmpBtn3D_Cinza();
		mDrawableFundoBotoesMaisMenosSelected = mBtnBmp.getDrawBmpBtn3D_Azul();

		// Each time column has three controls. Plus and minus play a short beep and step the field
		// by one; the value text opens the numeric editor.
		mBtnImgHor_Mais = (ImageView) popUpLayout.findViewById(R.id.idHms_btn_Hor_Mais);
		mBtnImgHor_Mais.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
				TrataBotao_SemSom(EnumTipoDado.CTE_DADO_HOR, EnumTipoBotaoHMS.CTE_BOT_MAIS);
				}
			});

		// Reads mContext and mDisplayMetrics when tapped, not at construction, so it works only
		// after showPopUp has set them.
		mBtnImgHor_Valor = (Vtf) popUpLayout.findViewById(R.id.idHms_btn_Hor_Valor);
		mBtnImgHor_Valor.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View v)
				{
				DialogoDigitaValor(EnumTipoDado.CTE_DADO_HOR, mContext, mDisplayMetrics);
				}
			});

		mBtnImgHor_Menos = (ImageView) popUpLayout.findViewById(R.id.idHms_btn_Hor_Menos);
		mBtnImgHor_Menos.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
				TrataBotao_SemSom(EnumTipoDado.CTE_DADO_HOR, EnumTipoBotaoHMS.CTE_BOT_MENOS);
				}
			});

		//-----------------------------------------------------------

		mBtnImgMin_Mais = (ImageView) popUpLayout.findViewById(R.id.idHms_btn_Min_Mais);
		// The minute column is wired like the hour column; only the EnumTipoDado differs.
		mBtnImgMin_Mais.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
				TrataBotao_SemSom(EnumTipoDado.CTE_DADO_MIN, EnumTipoBotaoHMS.CTE_BOT_MAIS);
				}
			});

		mBtnImgMin_Valor = (Vtf) popUpLayout.findViewById(R.id.idHms_btn_Min_Valor);
		mBtnImgMin_Valor.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View v)
				{
				DialogoDigitaValor(EnumTipoDado.CTE_DADO_MIN, mContext, mDisplayMetrics);
				}
			});

		mBtnImgMin_Menos = (ImageView) popUpLayout.findViewById(R.id.idHms_btn_Min_Menos);
		mBtnImgMin_Menos.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
				TrataBotao_SemSom(EnumTipoDado.CTE_DADO_MIN, EnumTipoBotaoHMS.CTE_BOT_MENOS);
				}
			});

		//-----------------------------------------------------------

		mBtnImgSeg_Mais = (ImageView) popUpLayout.findViewById(R.id.idHms_btn_Seg_Mais);
		// The seconds column repeats the same plus, value, minus wiring.
		mBtnImgSeg_Mais.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
				TrataBotao_SemSom(EnumTipoDado.CTE_DADO_SEG, EnumTipoBotaoHMS.CTE_BOT_MAIS);
				}
			});

		mBtnImgSeg_Valor = (Vtf) popUpLayout.findViewById(R.id.idHms_btn_Seg_Valor);
		mBtnImgSeg_Valor.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View v)
				{
				DialogoDigitaValor(EnumTipoDado.CTE_DADO_SEG, mContext, mDisplayMetrics);
				}
			});

		mBtnImgSeg_Menos = (ImageView) popUpLayout.findViewById(R.id.idHms_btn_Seg_Menos);
		mBtnImgSeg_Menos.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
				TrataBotao_SemSom(EnumTipoDado.CTE_DADO_SEG, EnumTipoBotaoHMS.CTE_BOT_MENOS);
				}
			});

		//-----------------------------------------------------------

		mBtnImgCent_Mais = (ImageView) popUpLayout.findViewById(R.id.idHms_btn_Cent_Mais);
		// The hundredths column is wired even when it is hidden. showPopUp hides these views when
		// pbMostraCent is false.
		mBtnImgCent_Mais.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
				TrataBotao_SemSom(EnumTipoDado.CTE_DADO_CENT, EnumTipoBotaoHMS.CTE_BOT_MAIS);
				}
			});

		mBtnImgCent_Valor = (Vtf) popUpLayout.findViewById(R.id.idHms_btn_Cent_Valor);
		mBtnImgCent_Valor.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View v)
				{
				DialogoDigitaValor(EnumTipoDado.CTE_DADO_CENT, mContext, mDisplayMetrics);
				}
			});

		mBtnImgCent_Menos = (ImageView) popUpLayout.findViewById(R.id.idHms_btn_Cent_Menos);
		mBtnImgCent_Menos.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
				TrataBotao_SemSom(EnumTipoDado.CTE_DADO_CENT, EnumTipoBotaoHMS.CTE_BOT_MENOS);
				}
			});

		//-----------------------------------------------------------
		mBtnConfirmar = (Vtf) popUpLayout.findViewById(R.id.idHms_btn_Confirma);
		// Normal confirm: not extra and not external, with no calendar attached.
		mBtnConfirmar.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
				OnClick_Confirma_SemSom(false, false, null);
				}
			});

		mBtnLargadaMais5min = (Vtf) popUpLayout.findViewById(R.id.idHms_btn_largada_5min);
		// The three start shortcuts play the same alarm and differ only in how many minutes ahead
		// they jump.
		mBtnLargadaMais5min.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.playSound(Sounds.ALARME_B_3F);
				SetarLargadaProximoMinutoXis(5);
				}
			});

		mBtnLargadaMais1min = (Vtf) popUpLayout.findViewById(R.id.idHms_btn_largada_1min);
		mBtnLargadaMais1min.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.playSound(Sounds.ALARME_B_3F);
				SetarLargadaProximoMinutoXis(1);
				}
			});

		mBtnLargadaMais2min = (Vtf) popUpLayout.findViewById(R.id.idHms_btn_largada_2min);
		mBtnLargadaMais2min.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.playSound(Sounds.ALARME_B_3F);
				SetarLargadaProximoMinutoXis(2);
				}
			});


		// The exit path plays the cancel sound, then OnClick_Sair_SemSom closes the popup and
		// calls onBotaoSair.
		mBtnSair = (Vtf) popUpLayout.findViewById(R.id.idHms_btn_clock_sair);
		mBtnSair.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
			{
			Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
			OnClick_Sair_SemSom();
			}
			});
		// mbMostraCancela still holds Java's default false at this point. showPopUp sets this
		// visibility again from its own argument.
		mBtnSair.setVisibility(TelaAux.Visivel(mbMostraCancela));

		//-----------------------------------------------------------
		mBtnExtra = (Vtf) popUpLayout.findViewById(R.id.idHms_btn_extra);
		// The extra button and the extra message text both confirm with bExtra true, so the
		// listener can tell this confirm apart from the normal one.
		mBtnExtra.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
				OnClick_Confirma_SemSom(true, false, null);
				}
			});

		mText_Msg_Extra = (Vtf) popUpLayout.findViewById(R.id.idHms_Msg_Extra);
		mText_Msg_Extra.setOnClickListener(new View.OnClickListener()
			{
			@Override
			public void onClick(View pView)
				{
				Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
				OnClick_Confirma_SemSom(true, false, null);
				}
			});

		// setBackgroundDrawable is the older View API; the style applies only to the message text,
		// not to the extra button.
		if (mRegRoundRect_Default_PodeNull != null)
			{
			mText_Msg_Extra.setBackgroundDrawable(DrawUtils.RectRoundCorner(mRegRoundRect_Default_PodeNull));
			}

		//-----------------------------------------------------------
		mText_Help = (Vtf) popUpLayout.findViewById(R.id.idHms_help);
		}

	/**
	 * Sets the edited time to spk minutes after the live clock, rounded down to a whole minute.
	 * For example, with the clock at 10:03:27.45 and spk 5, the sum lands on 10:08:27.45, and
	 * dropping seconds and hundredths gives 10:08:00.00. It refreshes all four fields but does not
	 * call OnEditorChangeEvent.
	 */
	private void SetarLargadaProximoMinutoXis(int spk)
		{
		// 60 seconds times 100 hundredths converts minutes into the clock's hundredths unit.
		HoraHMSC hmsc = EvoUtils.CentToHMSC(iHoraCentRelogio + ((spk * 60) * 100), false);

		hmsc.setiSec(0);
		hmsc.setiCent(0);
		// Rebuilds the time from hour and minute only, then converts it back to HMSC, so the four
		// fields below come from that one value.
		long lngCentNovo = EvoUtils.HMSCToCent(hmsc.getiHor(), hmsc.getiMin(), 0, 0);
		hmsc = EvoUtils.CentToHMSC(lngCentNovo, false);
		mHor = hmsc.getiHor();
		mMin = hmsc.getiMin();
		mSeg = hmsc.getiSec();
		mCent = hmsc.getiCent();

		RefreshDado(EnumTipoDado.CTE_DADO_HOR);
		RefreshDado(EnumTipoDado.CTE_DADO_MIN);
		RefreshDado(EnumTipoDado.CTE_DADO_SEG);
		RefreshDado(EnumTipoDado.CTE_DADO_CENT);

		// The toast shows the new start time, formatted from the same hundredths value that was
		// stored.
		Dlgs.ToastLong("Largada alterada para " + FormataNavTotem.strHMSC(lngCentNovo));
		}

	/**
	 * Must be called before any value tap, external button or clock-status call, because it
	 * creates mPopupUtils and sets mContext, mDisplayMetrics and mEtdCustomValores. Each call
	 * redoes the whole layout, so a changed display size or option set takes effect on the next
	 * show. Any exception is printed and swallowed; the popup may then stay hidden, and neither
	 * onEditorHMSChange nor onShowPopup is called.
	 */
	public void showPopUp(Context inpContext,
								  DisplayMetrics inpDisplayMetrics,
								  String pInpLegenda,
								  HoraHMSC pInpHora,
								  boolean pbPermiteBotoeira,
								  DlgEdtCustom inpDlgEdt,
								  boolean bMostraHelpSync,
								  boolean pbMostraCent,
								  boolean pbMostraCancela,
								  String pStrTextoConfirma,
								  boolean pbMostraBotaoExtra,
								  String pStrLegendaExtra,
								  String pStrTextoBotaoExtra,
								  boolean bMostraLargadas,
								  OnPopupEditarHMSListener pListenerExterno)
		{
		// The listener is replaced on each show; callbacks from an earlier show go to the new
		// listener.
		listenerExterno = pListenerExterno;

		mbMostraCent = pbMostraCent;
		mbMostraCancela = pbMostraCancela;
		mEtdCustomValores = inpDlgEdt;
		bPermiteBotoeira = pbPermiteBotoeira;
		bMostraBotaoExtra = pbMostraBotaoExtra;

		// Resets the sync state machine so that each show starts waiting for the clock to enter
		// adjust mode.
		opEnumStateSyncClock = EnumStateSyncClock.CTE_CLK_STATE_INDEFINIDO;

		String strLocal_LegendaBtnExtraMsg = pStrLegendaExtra;
		String strLocal_LegendaBtnExtra = pStrTextoBotaoExtra;

		float ftSzLocal_Sair, ftSzLocal_Confirma;
		float ftSize_Help;

		// Everything from layout to display sits inside this try, so a failure at any step skips
		// the remaining steps.
		try
			{
			mContext = inpContext;
			mDisplayMetrics = inpDisplayMetrics;

			Rect rectLocal = new Rect(0, 0, inpDisplayMetrics.widthPixels, inpDisplayMetrics.heightPixels);

			int altTitulo;
			int altHMS;
			int altLargadas;
			int altConfirma;
			int altSair;
			int altAvisoExtra;
			int altHelp;
			int iEspaco;		// Espaço vertical entre os blocos

			// Heights are fractions of the screen height; whatever is left over is split evenly
			// into gaps. The help row sits two gaps below the block above it, which is why the gap
			// counts are 7, 6 and 5.
			if (bMostraBotaoExtra)
				{
				altTitulo = (int) (rectLocal.height() * 0.05f);
				altHMS    = (int) (rectLocal.height() * 0.3f);
				altSair   = (int) (rectLocal.height() * 0.1f);

				int iQtdEspacos;
				if (bMostraLargadas)
					{
					altConfirma = (int) (rectLocal.height() * 0.1f);
					altLargadas = (int) (rectLocal.height() * 0.1f);
					altAvisoExtra = (int) (rectLocal.height() * 0.1f);
					iQtdEspacos = 7;
					}
				else
					{
					altConfirma = (int) (rectLocal.height() * 0.15f);
					altAvisoExtra = (int) (rectLocal.height() * 0.15f);
					iQtdEspacos = 6;
					altLargadas = 0;
					}

				altHelp = (int) (rectLocal.height() * 0.05f);

				// Example for a 1000-pixel screen with the start row shown:
				// 50+300+100+100+100+100+50 = 800, so each gap is 200/7 = 28 pixels by integer
				// division. Without the start row, 50+300+150+100+150+50 = 800 gives 200/6 = 33.
				iEspaco = (rectLocal.height() - altTitulo - altHMS - altConfirma - altSair - altLargadas - altAvisoExtra - altHelp) / iQtdEspacos;
				}
			else
				{
				// Without the extra row, the title, time block and buttons get larger shares, and
				// the start row is never shown.
				altTitulo = (int) (rectLocal.height() * 0.1f);
				altHMS    = (int) (rectLocal.height() * 0.35f);
				altConfirma = (int) (rectLocal.height() * 0.15f);
				altSair   = (int) (rectLocal.height() * 0.15f);
				altHelp = (int) (rectLocal.height() * 0.1f);

				// Example for a 1000-pixel screen: 100+350+150+150+100 = 850, leaving 150/5 = 30
				// pixels per gap. Those gaps are one under the title, one under the time block,
				// one between the buttons and two above the help row.
				iEspaco = (rectLocal.height() - altTitulo - altHMS - altConfirma - altSair - altHelp) / 5;

				altAvisoExtra = 0;
				altLargadas = 0;
				}

			//================================
			Rect rectTitulo = new Rect(rectLocal);
			rectTitulo.bottom = rectTitulo.top + altTitulo;

			Rect rectHMS = new Rect(rectLocal);
			// Each block is placed one gap below the previous block and loses 5% of the screen
			// width on each side.
			rectHMS.top = rectTitulo.bottom + iEspaco;
			rectHMS.bottom = rectHMS.top + altHMS;
			RectUtil.TiraDirEsq(rectHMS, (int) (rectLocal.width() * 0.05f));

			// Tracks the bottom of the last block placed, so the confirm block lands below the
			// start row only when that row exists.
			int iBottomAnterior = rectHMS.bottom;

			//================================
			Rect rectLargadas = new Rect();
			Rect rectLargada1 = new Rect();
			Rect rectLargada2 = new Rect();
			Rect rectLargada5 = new Rect();

			// When the start row is omitted, its three rectangles stay all zero.
			if (altLargadas > 0)
				{
				rectLargadas.set(rectLocal);
				rectLargadas.top = rectHMS.bottom + iEspaco;
				rectLargadas.bottom = rectLargadas.top + altLargadas;

				RectUtil.TiraDirEsq(rectLargadas, (int) (rectLocal.width() * 0.05f));
				iBottomAnterior = rectLargadas.bottom;
				// Splits the start row into three equal buttons in the order 1, 2, 5 minutes, with
				// a 1% gap.
				RectUtil.DistribuiHorizontalTres(rectLargada1, rectLargada2, rectLargada5, rectLargadas,  0.01f, true);
				}

			//================================
			Rect rectConfirma = new Rect(rectLocal);
			rectConfirma.top = iBottomAnterior + iEspaco;
			rectConfirma.bottom = rectConfirma.top + altConfirma;
			RectUtil.TiraDirEsq(rectConfirma, (int) (rectLocal.width() * 0.05f));

			//================================
			Rect rectSair = new Rect(rectLocal);
			rectSair.top = rectConfirma.bottom + iEspaco;
			rectSair.bottom = rectSair.top + altSair;
			RectUtil.TiraDirEsq(rectSair, (int) (rectLocal.width() * 0.05f));

			iBottomAnterior = rectSair.bottom;

			//================================
			Rect rectAvisoExtra = new Rect();
			Rect rectMsgExtra = new Rect();
			Rect rectBtnExtra = new Rect();

			if (altAvisoExtra > 0)
				{
				rectAvisoExtra.set(rectLocal);
				rectAvisoExtra.top = rectSair.bottom + iEspaco;
				rectAvisoExtra.bottom = rectAvisoExtra.top + altAvisoExtra;

				RectUtil.TiraDirEsq(rectAvisoExtra, (int) (rectLocal.width() * 0.05f));
				iBottomAnterior = rectAvisoExtra.bottom;

				// Gives the message text 60% of the extra row and the button the rest, then trims
				// 2% of the screen width off the message's right edge to keep it apart from the
				// button.
				RectUtil.DistribuiHorizontalPesoEsq(rectMsgExtra, 0.6f, rectBtnExtra, rectAvisoExtra, 0f, true);
				RectUtil.TiraDir(rectMsgExtra, (int) (rectLocal.width() * 0.02f));
				}

			//================================
			Rect rectHelp = new Rect(rectLocal);
			// Two gaps above the help row, matching how the gap count was worked out earlier.
			rectHelp.top = iBottomAnterior + iEspaco * 2;
			rectHelp.bottom = rectHelp.top + altHelp;

			// Each column starts as a copy of the whole time block and is then narrowed by the
			// distribute call.
			Rect rectHMS_Hor = new Rect(rectHMS);
			Rect rectHMS_Min = new Rect(rectHMS);
			Rect rectHMS_Seg = new Rect(rectHMS);
			Rect rectHMS_Cent = new Rect(rectHMS);

			if (pbMostraCent)
				RectUtil.DistribuiHorizontalQuatro(rectHMS_Hor, rectHMS_Min, rectHMS_Seg, rectHMS_Cent, rectHMS, 0.02f, true);
			else
				{
				// With three columns, rectHMS_Cent keeps the full block rectangle, but its views
				// are hidden further down.
				RectUtil.DistribuiHorizontalTres(rectHMS_Hor, rectHMS_Min, rectHMS_Seg, rectHMS, 0.02f);
				}

			//------------
            Rect rectHMS_Hor_Mais = new Rect(rectHMS_Hor);
            Rect rectHMS_Hor_Valor = new Rect(rectHMS_Hor);
            Rect rectHMS_Hor_Menos = new Rect(rectHMS_Hor);
            // In each column, the value cell in the middle gets the 0.4 weight and the plus and
            // minus cells split the rest above and below it.
            RectUtil.DistribuiVerticalTresPesoMeio(rectHMS_Hor_Mais, rectHMS_Hor_Valor, 0.4f, rectHMS_Hor_Menos, rectHMS_Hor, true);

            Rect rectHMS_Min_Mais = new Rect(rectHMS_Min);
            Rect rectHMS_Min_Valor = new Rect(rectHMS_Min);
            Rect rectHMS_Min_Menos = new Rect(rectHMS_Min);
            RectUtil.DistribuiVerticalTresPesoMeio(rectHMS_Min_Mais, rectHMS_Min_Valor, 0.4f, rectHMS_Min_Menos, rectHMS_Min, true);

            Rect rectHMS_Seg_Mais = new Rect(rectHMS_Seg);
            Rect rectHMS_Seg_Valor = new Rect(rectHMS_Seg);
            Rect rectHMS_Seg_Menos = new Rect(rectHMS_Seg);
            RectUtil.DistribuiVerticalTresPesoMeio(rectHMS_Seg_Mais, rectHMS_Seg_Valor, 0.4f, rectHMS_Seg_Menos, rectHMS_Seg, true);

            Rect rectHMS_Cent_Mais = new Rect(rectHMS_Cent);
            Rect rectHMS_Cent_Valor = new Rect(rectHMS_Cent);
            Rect rectHMS_Cent_Menos = new Rect(rectHMS_Cent);
            RectUtil.DistribuiVerticalTresPesoMeio(rectHMS_Cent_Mais, rectHMS_Cent_Valor, 0.4f, rectHMS_Cent_Menos, rectHMS_Cent, true);

			//========================================================
			FrameLayout.LayoutParams paramsFundo = LayoutUtil.NovoFrameLayout(rectLocal);
			// The background view covers the whole screen rectangle.
			mFundo.setLayoutParams(paramsFundo);

			FrameLayout.LayoutParams paramsTextoTotal = LayoutUtil.NovoFrameLayout(rectTitulo);
			mText_Titulo.setLayoutParams(paramsTextoTotal);
			// The font size is fitted to the title text so the title fills its band.
			ftSize_Help = mText_Titulo.calcRefitTextSize("clk hr dia",
				pInpLegenda,
				paramsTextoTotal.width,
				paramsTextoTotal.height,
				0.4f, 0.2f, 1000);

			mText_Titulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, ftSize_Help);
			mText_Titulo.setText(pInpLegenda);

			//===================================================
			//===================================================
			//------------
			FrameLayout.LayoutParams Hor_Mais = LayoutUtil.NovoFrameLayout(rectHMS_Hor_Mais);
			// Every plus/minus image is sized to its cell through BtnUtil, with the same call for
			// each column.
			mBtnImgHor_Mais.setLayoutParams(Hor_Mais);
			BtnUtil.AjustaImageViewBotaoSlice(mContext, mBtnImgHor_Mais, rectHMS_Hor_Mais, true);

			FrameLayout.LayoutParams Hor_Valor = LayoutUtil.NovoFrameLayout(rectHMS_Hor_Valor);
			mBtnImgHor_Valor.setLayoutParams(Hor_Valor);
			// "00" is a two-digit sample used to size the font; RefreshDado puts in the real
			// values later.
			BtnUtil.AjustaTextoBotao(mBtnImgHor_Valor, "00", rectHMS_Hor_Valor, Color.BLACK);

			FrameLayout.LayoutParams Hor_Menos = LayoutUtil.NovoFrameLayout(rectHMS_Hor_Menos);
			mBtnImgHor_Menos.setLayoutParams(Hor_Menos);
			BtnUtil.AjustaImageViewBotaoSlice(mContext, mBtnImgHor_Menos, rectHMS_Hor_Menos, true);

			//==========================================================
			//------------
			FrameLayout.LayoutParams Min_Mais = LayoutUtil.NovoFrameLayout(rectHMS_Min_Mais);
			// The minute controls follow the same sizing pattern as the hour controls.
			mBtnImgMin_Mais.setLayoutParams(Min_Mais);
			BtnUtil.AjustaImageViewBotaoSlice(mContext, mBtnImgMin_Mais, rectHMS_Min_Mais, true);

			FrameLayout.LayoutParams Min_Valor = LayoutUtil.NovoFrameLayout(rectHMS_Min_Valor);
			mBtnImgMin_Valor.setLayoutParams(Min_Valor);
			BtnUtil.AjustaTextoBotao(mBtnImgMin_Valor, "00", rectHMS_Min_Valor, Color.BLACK);

			FrameLayout.LayoutParams Min_Menos = LayoutUtil.NovoFrameLayout(rectHMS_Min_Menos);
			mBtnImgMin_Menos.setLayoutParams(Min_Menos);
			BtnUtil.AjustaImageViewBotaoSlice(mContext, mBtnImgMin_Menos, rectHMS_Min_Menos, true);

            //-------------
			FrameLayout.LayoutParams Seg_Mais = LayoutUtil.NovoFrameLayout(rectHMS_Seg_Mais);
			mBtnImgSeg_Mais.setLayoutParams(Seg_Mais);
			BtnUtil.AjustaImageViewBotaoSlice(mContext, mBtnImgSeg_Mais, rectHMS_Seg_Mais, true);

			FrameLayout.LayoutParams Seg_Valor = LayoutUtil.NovoFrameLayout(rectHMS_Seg_Valor);
			mBtnImgSeg_Valor.setLayoutParams(Seg_Valor);
			BtnUtil.AjustaTextoBotao(mBtnImgSeg_Valor, "00", rectHMS_Seg_Valor, Color.BLACK);

			FrameLayout.LayoutParams Seg_Menos = LayoutUtil.NovoFrameLayout(rectHMS_Seg_Menos);
			mBtnImgSeg_Menos.setLayoutParams(Seg_Menos);
			BtnUtil.AjustaImageViewBotaoSlice(mContext, mBtnImgSeg_Menos, rectHMS_Seg_Menos, true);

			//---------------------------
			FrameLayout.LayoutParams Cent_Mais = LayoutUtil.NovoFrameLayout(rectHMS_Cent_Mais);
			// The hundredths controls are sized even when hidden, so turning pbMostraCent on in a
			// later show needs no other change.
			mBtnImgCent_Mais.setLayoutParams(Cent_Mais);
			BtnUtil.AjustaImageViewBotaoSlice(mContext, mBtnImgCent_Mais, rectHMS_Cent_Mais, true);

			FrameLayout.LayoutParams Cent_Valor = LayoutUtil.NovoFrameLayout(rectHMS_Cent_Valor);
			mBtnImgCent_Valor.setLayoutParams(Cent_Valor);
			BtnUtil.AjustaTextoBotao(mBtnImgCent_Valor, "00", rectHMS_Cent_Valor, Color.BLACK);

			FrameLayout.LayoutParams Cent_Menos = LayoutUtil.NovoFrameLayout(rectHMS_Cent_Menos);
			mBtnImgCent_Menos.setLayoutParams(Cent_Menos);
			BtnUtil.AjustaImageViewBotaoSlice(mContext, mBtnImgCent_Menos, rectHMS_Cent_Menos, true);
			//======================================================================

			FrameLayout.LayoutParams paramsConfirma = LayoutUtil.NovoFrameLayout(rectConfirma);
			// The fitted font size is kept so that confirm and exit can share the smaller of the
			// two sizes.
			mBtnConfirmar.setLayoutParams(paramsConfirma);
			ftSzLocal_Confirma = BtnUtil.AjustaTextoBotao(mBtnConfirmar, pStrTextoConfirma, rectConfirma, Color.BLACK);

			mBtnLargadaMais1min.setLayoutParams(LayoutUtil.NovoFrameLayout(rectLargada1));
			BtnUtil.AjustaTextoBotao(mBtnLargadaMais1min, "Em 1 min", rectLargada1, Color.BLACK);

			mBtnLargadaMais2min.setLayoutParams(LayoutUtil.NovoFrameLayout(rectLargada2));
			BtnUtil.AjustaTextoBotao(mBtnLargadaMais2min, "Em 2 min", rectLargada2, Color.BLACK);


			mBtnLargadaMais5min.setLayoutParams(LayoutUtil.NovoFrameLayout(rectLargada5));
			BtnUtil.AjustaTextoBotao(mBtnLargadaMais5min, "Em 5 min", rectLargada5, Color.BLACK);


			FrameLayout.LayoutParams paramsBtnCancela = LayoutUtil.NovoFrameLayout(rectSair);
			mBtnSair.setLayoutParams(paramsBtnCancela);
			// Exit uses yellow text, while the other buttons use black.
			ftSzLocal_Sair = BtnUtil.AjustaTextoBotao(mBtnSair, "CANCELAR", rectSair, Color.YELLOW);

			//---------------------------
			mBtnExtra.setLayoutParams(LayoutUtil.NovoFrameLayout(rectBtnExtra));

			// When the extra row is absent, rectBtnExtra is all zero and this sizing has no
			// visible effect, because the button is hidden below.
			BtnUtil.AjustaTextoBotao(mBtnExtra, strLocal_LegendaBtnExtra, rectBtnExtra, Color.BLACK);

			mText_Msg_Extra.setLayoutParams(LayoutUtil.NovoFrameLayout(rectMsgExtra));

			// "99:99:99" is the widest clock string the font is sized for. RefreshRelogio fills in
			// the real text later.
			float ftSize_Msg_Extra = mText_Msg_Extra.calcRefitTextSize("Hlp",
				"99:99:99",
				rectMsgExtra.width(),
				rectMsgExtra.height(), 0.1f, 0.1f, 1000);

			//----------------------------------------

			mText_Msg_Extra.setLegendaText(strLocal_LegendaBtnExtraMsg);
			// The caller's extra caption is shown as the message's legend, and the text itself
			// stays empty until the first RefreshRelogio.
			mText_Msg_Extra.setbTemLegenda(true);

			mText_Msg_Extra.setLegendaColor(Color.WHITE);
			mText_Msg_Extra.setTextColor(Color.WHITE);
			mText_Msg_Extra.setTextSize(TypedValue.COMPLEX_UNIT_PX, ftSize_Msg_Extra);
			mText_Msg_Extra.setText("");
			mText_Msg_Extra.setAutoSize(false);

			//-------------
			mBtnSair.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(ftSzLocal_Confirma, ftSzLocal_Sair));
			// Both buttons take the smaller of the two fitted sizes, so their text looks the same.
			mBtnConfirmar.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(ftSzLocal_Confirma, ftSzLocal_Sair));

			// The help font is fitted to a one-character sample and auto-size is then turned on,
			// so longer status text from RefreshClockStatusFomBlueBoxAzul can shrink to fit.
			FrameLayout.LayoutParams paramsTextoAbaixo = LayoutUtil.NovoFrameLayout(rectHelp);

			mText_Help.setLayoutParams(paramsTextoAbaixo);
			ftSize_Help = mText_Help.calcRefitTextSize("Hlp",
				"X",
				rectHelp.width(),
				rectHelp.height(), 0.1f, 0.1f, 1000);

			mText_Help.setTextSize(TypedValue.COMPLEX_UNIT_PX, ftSize_Help);
			mText_Help.setText("");
			mText_Help.setAutoSize(true);

			// The help row appears only when sync help is requested; otherwise it is GONE.
			if (bMostraHelpSync)
				{
				mText_Help.setText("(Pulso Externo) ou (AUX) Sincroniza");
				mText_Help.setVisibility(View.VISIBLE);
				}
			else
				{
				mText_Help.setVisibility(View.GONE);
				}

			//========================================

			mHor = pInpHora.getiHor();
			// The starting time is copied from pInpHora without wrapping, so out-of-range input is
			// shown exactly as passed.
			mMin = pInpHora.getiMin();
			mSeg = pInpHora.getiSec();
			mCent = pInpHora.getiCent();

			RefreshDado(EnumTipoDado.CTE_DADO_HOR);
			RefreshDado(EnumTipoDado.CTE_DADO_MIN);
			RefreshDado(EnumTipoDado.CTE_DADO_SEG);
			RefreshDado(EnumTipoDado.CTE_DADO_CENT);

			//------------------
			if (! pbMostraCancela)
				rectSair.set(0, 0, 0, 0);

			// A rectangle set to all zero marks its views as hidden. For the hundredths column,
			// that decision is made from the value cell alone.
			if (!pbMostraCent)
				rectHMS_Cent_Valor.set(0, 0, 0, 0);

			// All three hundredths controls follow the same rectangle, so they are shown or hidden
			// together.
			mBtnImgCent_Menos.setVisibility(TelaAux.Visivel(!RectUtil.Vazio_Dummy(rectHMS_Cent_Valor)));
			mBtnImgCent_Valor.setVisibility(TelaAux.Visivel(!RectUtil.Vazio_Dummy(rectHMS_Cent_Valor)));
			mBtnImgCent_Mais.setVisibility(TelaAux.Visivel(!RectUtil.Vazio_Dummy(rectHMS_Cent_Valor)));

			// The exit button and the extra views are hidden when their rectangles are empty.
			mBtnSair.setVisibility(TelaAux.Visivel(!RectUtil.Vazio_Dummy(rectSair)));

			mBtnExtra.setVisibility(TelaAux.Visivel(!RectUtil.Vazio_Dummy(rectBtnExtra)));
			mText_Msg_Extra.setVisibility(TelaAux.Visivel(!RectUtil.Vazio_Dummy(rectMsgExtra)));

			//-----------------------
			iInd_Botao_Hor = 0;
			// These indices must be set before mPopupUtils is built and the mode is set, because
			// setOpModoEdicao_ForcaIndice_SePrecisar selects by them.
			iInd_Botao_Min = 1;
			iInd_Botao_Sec = 2;
			iInd_Botao_Cent = 3;
			iInd_Botao_Ok = 4;
			iInd_Botao_Cancelar = 5;

			// The helper is created with the selection background and 0 as its last argument. Its
			// button list is cleared right away, so no views are registered with it.
			mPopupUtils = new PopupUtils(mContext,
													mDrawableFundoSelected,
													0);
			mPopupUtils.getListaBotoes().clear();
			//-----------------------

			mPopupUtils.Init();
			// Each show starts with no field being edited and the selection on OK.
			setOpModoEdicao_ForcaIndice_SePrecisar(EnumModoEdicao.CTE_ESPERAFUNC);
			RefreshEstadoBotoeira();

			// A background drawable is set on the window, and focus is turned off so the window
			// does not take focus when shown.
			PopupWindowGlobal.setBackgroundDrawable(new BitmapDrawable());
			PopupWindowGlobal.setFocusable(false);
			PopupWindowGlobal.showAtLocation(popUpLayout, Gravity.CENTER, 0, 0);

			// The listener first receives the starting time, then the show notification.
			OnEditorChangeEvent();
			if (listenerExterno != null) listenerExterno.onShowPopup();
			} catch (Exception e)
			{
			e.printStackTrace();
			}
		}

	//==================================================================

	private int getHoraCentNoEditor()
		{
		// Combines the four fields into one hundredths value. Hidden hundredths count as 0, so a
		// stale mCent never leaks into the result.
		int iHora = EvoUtils.HMSCToCent(getValor(EnumTipoDado.CTE_DADO_HOR),
									  getValor(EnumTipoDado.CTE_DADO_MIN),
									  getValor(EnumTipoDado.CTE_DADO_SEG),
									  mbMostraCent ? getValor(EnumTipoDado.CTE_DADO_CENT) : 0);
		return iHora;
		}

	/**
	 * Called after every step or typed change. SetarLargadaProximoMinutoXis does not call it.
	 */
	private void OnEditorChangeEvent()
		{
		if (listenerExterno != null) listenerExterno.onEditorHMSChange(getHoraCentNoEditor());
		}

	/**
	 * Sync state for the clock-adjust handshake. showPopUp and the constructor set it back to
	 * indefinite.
	 */
	private EnumStateSyncClock opEnumStateSyncClock;

	/**
	 * Small state machine. From the indefinite state, a status with adjust mode on moves to
	 * prepared. From prepared, adjust mode going off moves to cancelled, plays the cancel sound
	 * and closes the popup through the exit path. Cancelled and any other state ignore later
	 * statuses until the next showPopUp. pStatus must not be null, because its field is read right
	 * away.
	 */
	public void RefreshClockStatusFomBlueBoxAzul(TRegBlackBoxClockStatus pStatus)
		{
		switch(opEnumStateSyncClock)
			{
			case CTE_CLK_STATE_INDEFINIDO:
				if (pStatus.bModoAcertoClock)
					{
					opEnumStateSyncClock = EnumStateSyncClock.CTE_CLK_STATE_SYNC_PREPARADO;
					}
				break;
			case CTE_CLK_STATE_SYNC_PREPARADO: {
				if (pStatus.bModoAcertoClock == false)
					{
					opEnumStateSyncClock = EnumStateSyncClock.CTE_CLK_STATE_SYNC_CANCELADO;
					Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
					OnClick_Sair_SemSom();
					}
				}
				break;
			default:
				break;
			}

		// Raw status text goes into the help row only on the flavor for which
		// FlavorUtils.isSoftProducao returns true.
		if (mText_Help != null)
			{
			if (FlavorUtils.isSoftProducao())
				mText_Help.setText(pStatus.ToStringTotem());
			}
		}

	//-----------------------------

	public void OnClick_Confirma_SemSom(boolean bExtra, boolean bExterno, Calendar calendarData)
		{
		// Computes the same value as getHoraCentNoEditor. The listener is called before dismiss,
		// so onBotaoConfirma arrives before onDismissPopupHMS.
		int iHora = EvoUtils.HMSCToCent(getValor(EnumTipoDado.CTE_DADO_HOR),
										getValor(EnumTipoDado.CTE_DADO_MIN),
										getValor(EnumTipoDado.CTE_DADO_SEG),
										mbMostraCent ? getValor(EnumTipoDado.CTE_DADO_CENT) : 0);

		if (listenerExterno != null) listenerExterno.onBotaoConfirma(iHora, bExtra, bExterno, calendarData);
		PopupWindowGlobal.dismiss();
		}

	/**
	 * Dismisses first, so the dismiss callback arrives before onBotaoSair. The sync-cancel path
	 * relies on this same order.
	 */
	public void OnClick_Sair_SemSom()
		{
		PopupWindowGlobal.dismiss();
		if (listenerExterno != null) listenerExterno.onBotaoSair();
		}

	/**
	 * Closes the window without calling onBotaoSair or onBotaoConfirma; only the dismiss listener
	 * fires.
	 */
	public void ForcaHide_SemSom()
		{
		PopupWindowGlobal.dismiss();
		}


	public boolean isbMostraBotaoExtra()
		{
		return bMostraBotaoExtra;
		}

	/**
	 * Stores the live clock for the start shortcuts and shows the given text in the extra message.
	 * It may be called before the first show, since the message view already exists.
	 */
	public void RefreshRelogio( String pRefreshInfoTotemClock, int iRelogioCent)
		{
		iHoraCentRelogio = iRelogioCent;
		if (mText_Msg_Extra != null)
			mText_Msg_Extra.setText(pRefreshInfoTotemClock);
		}

	public void RefreshFundosDosBotoes_LOCAL()
		{
		}

	public void RefreshHelp() {}

	public void RefreshModo() {}

	private void RefreshHelp_LOCAL()
		{
		if (!bPermiteBotoeira)
			{
			}
		}


	/**
	 * Gives the plus/minus pair of the field being edited the highlighted background and all other
	 * pairs the normal one. In CTE_ESPERAFUNC every pair is normal.
	 */
	public void RefreshModo_LOCAL()
		{
		switch (getOpModoEdicao())
			{
			case CTE_EDIT_HOR :
				mBtnImgHor_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosSelected);
				mBtnImgHor_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosSelected);

				mBtnImgMin_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgMin_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				mBtnImgSeg_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgSeg_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				mBtnImgCent_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgCent_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				break;
			case CTE_EDIT_MIN :
				mBtnImgHor_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgHor_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				mBtnImgMin_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosSelected);
				mBtnImgMin_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosSelected);

				mBtnImgSeg_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgSeg_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				mBtnImgCent_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgCent_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				break;
			case CTE_EDIT_SEC :
				mBtnImgHor_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgHor_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				mBtnImgMin_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgMin_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				mBtnImgSeg_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosSelected);
				mBtnImgSeg_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosSelected);

				mBtnImgCent_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgCent_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				break;
			case CTE_EDIT_CENT :
				mBtnImgHor_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgHor_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				mBtnImgMin_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgMin_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				mBtnImgSeg_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgSeg_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				mBtnImgCent_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosSelected);
				mBtnImgCent_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosSelected);

				break;
			case CTE_ESPERAFUNC :
				mBtnImgHor_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgHor_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				mBtnImgMin_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgMin_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				mBtnImgSeg_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgSeg_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);

				mBtnImgCent_Mais.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				mBtnImgCent_Menos.setBackgroundDrawable(mDrawableFundoBotoesMaisMenosOriginais);
				break;
			}
		}

	/**
	 * Redraws the mode highlight and all four values; the external-button handlers call it after
	 * each mode change.
	 */
	private void RefreshEstadoBotoeira()
		{
		RefreshFundosDosBotoes_LOCAL();
		RefreshHelp_LOCAL();
		RefreshModo_LOCAL();
		RefreshDado(EnumTipoDado.CTE_DADO_HOR);
		RefreshDado(EnumTipoDado.CTE_DADO_MIN);
		RefreshDado(EnumTipoDado.CTE_DADO_SEG);
		RefreshDado(EnumTipoDado.CTE_DADO_CENT);

		}

	//-----------------------------
	public void BotaoExterno_Incrementa() { }
	public void BotaoExterno_Decrementa()
		{
		}

	/**
	 * The AUX_2 key closes the popup with no result callback.
	 */
	public void BotaoExterno_AUX_2() { ForcaHide_SemSom(); }

	/**
	 * The pulse key confirms as external and passes its calendar to the listener.
	 */
	public void BotaoExterno_PULSO_EXTERNO_KEY_DOWN(Calendar calendarData)
		{
		OnClick_Confirma_SemSom(false, true, calendarData);
		}

	/**
	 * Reports false if the window is missing or the query throws.
	 */
	public boolean isShowing()
		{
		boolean bRes = false;
		try
			{
			if (PopupWindowGlobal != null)
				{
				bRes = PopupWindowGlobal.isShowing();
				}
			}
		catch (Exception ex)
			{
			bRes = false;
			}
		return bRes;
		}

	/**
	 * The AUX key steps through hour, minute, second, hundredths (only if shown) and back to
	 * waiting. While waiting, it acts on the current PopupUtils selection: a field index starts
	 * editing that field, the OK index confirms as external without a calendar, and the cancel
	 * index exits. The final refresh also runs after a confirm or exit.
	 */
	public void BotaoExterno_AUX()
		{
		Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

		// Each CTE_EDIT_* case moves to the next mode. setOpModoEdicao_ForcaIndice_SePrecisar also
		// moves the selection, so waiting mode always resumes on OK.
		switch (getOpModoEdicao())
			{
			case CTE_EDIT_HOR : { setOpModoEdicao_ForcaIndice_SePrecisar(EnumModoEdicao.CTE_EDIT_MIN); RefreshEstadoBotoeira(); } break;
			case CTE_EDIT_MIN : { setOpModoEdicao_ForcaIndice_SePrecisar(EnumModoEdicao.CTE_EDIT_SEC); RefreshEstadoBotoeira(); } break;
			case CTE_EDIT_SEC : 	{
								  if (mbMostraCent)
									  setOpModoEdicao_ForcaIndice_SePrecisar(EnumModoEdicao.CTE_EDIT_CENT);
								  else
									  {
									  setOpModoEdicao_ForcaIndice_SePrecisar(EnumModoEdicao.CTE_ESPERAFUNC);
									  }
								  RefreshEstadoBotoeira();
								  }
								  break;
			case CTE_EDIT_CENT :  { setOpModoEdicao_ForcaIndice_SePrecisar(EnumModoEdicao.CTE_ESPERAFUNC); RefreshEstadoBotoeira(); } break;
			case CTE_ESPERAFUNC :
					{
					if (mPopupUtils.getiIndSelected()==iInd_Botao_Hor)
						{ setOpModoEdicao_ForcaIndice_SePrecisar(EnumModoEdicao.CTE_EDIT_HOR); RefreshEstadoBotoeira(); }
					else if (mPopupUtils.getiIndSelected()==iInd_Botao_Min)
						{ setOpModoEdicao_ForcaIndice_SePrecisar(EnumModoEdicao.CTE_EDIT_MIN); RefreshEstadoBotoeira(); }
					else if (mPopupUtils.getiIndSelected()==iInd_Botao_Sec)
						{ setOpModoEdicao_ForcaIndice_SePrecisar(EnumModoEdicao.CTE_EDIT_SEC); RefreshEstadoBotoeira(); }
					else if (mPopupUtils.getiIndSelected()==iInd_Botao_Cent)
						{ setOpModoEdicao_ForcaIndice_SePrecisar(EnumModoEdicao.CTE_EDIT_CENT); RefreshEstadoBotoeira(); }
					else if (mPopupUtils.getiIndSelected()==iInd_Botao_Ok)
						{ OnClick_Confirma_SemSom(false, true, null); }
					else if (mPopupUtils.getiIndSelected()==iInd_Botao_Cancelar)
						{ OnClick_Sair_SemSom(); }
					}
					break;
			}
		// Runs for every case, even when a branch has already refreshed or closed the popup.
		RefreshEstadoBotoeira();
		}

	/**
	 * Moves the PopupUtils selection one step up or down without redrawing. The caller must
	 * refresh afterwards.
	 */
	public void IncDecIndice_SemRefresh(boolean pbInc)
		{
		mPopupUtils.IncDecIndice_SemRefresh(pbInc);
		}

	//----------------------------
	private Vtf mBtnExtra;
	private Vtf mBtnSair;
	private Vtf mText_Titulo;
	private View mFundo;

	private boolean bMostraBotaoExtra;

	private Vtf mBtnConfirmar;
	private Vtf mBtnLargadaMais1min;
	private Vtf mBtnLargadaMais2min;
	private Vtf mBtnLargadaMais5min;

	private Vtf mBtnImgHor_Valor;
	private Vtf mBtnImgMin_Valor;
	private Vtf mBtnImgSeg_Valor;
	private Vtf mBtnImgCent_Valor;

	private ImageView mBtnImgHor_Mais;
	private ImageView mBtnImgHor_Menos;
	private ImageView mBtnImgMin_Mais;
	private ImageView mBtnImgMin_Menos;
	private ImageView mBtnImgSeg_Mais;
	private ImageView mBtnImgSeg_Menos;
	private ImageView mBtnImgCent_Mais;
	private ImageView mBtnImgCent_Menos;

	private Drawable mDrawableFundoSelected;

	private Drawable mDrawableFundoBotoesMaisMenosOriginais;
	private Drawable mDrawableFundoBotoesMaisMenosSelected;

	/**
	 * Opens the numeric editor for one field, with mask "99" and the field's current value. OK
	 * stores the typed number through setValor, which wraps it and notifies the listener, then
	 * redraws the field; cancel leaves the field as it was. For example, typing 75 for minutes
	 * wraps to 0, not 59.
	 */
	private void DialogoDigitaValor(EnumTipoDado parOpTipoDado, Context pInpContext, DisplayMetrics inpDisplayMetrics)
		{
		Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

		String strTitulo = "x-x";

		int iValExistente=0;

		switch (parOpTipoDado)
			{
			case CTE_DADO_HOR :
				iValExistente = mHor;
				strTitulo = "Valor da hora";
				break;
			case CTE_DADO_MIN :
				iValExistente = mMin;
				strTitulo = "Valor da minuto";
				break;
			case CTE_DADO_SEG :
				iValExistente = mSeg;
				strTitulo = "Valor do segundo";
				break;
			case CTE_DADO_CENT :
				iValExistente = mCent;
				strTitulo = "Valor dos centésimos";
				break;
			}

		// The editor is configured as a simple entry with increment/decrement and no top margin.
		TRegEditorCfg lRegEditorNumCfg = EditorUtils.getCfgEditorNumerosPadrao(mContext, inpDisplayMetrics, strTitulo);
		lRegEditorNumCfg.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC);
		lRegEditorNumCfg.setiFolgaTopo(0);

		// mEtdCustomValores comes from showPopUp and is not checked for null here.
		mEtdCustomValores.ShowEditor(iValExistente,
				"99",					// mask
				lRegEditorNumCfg,
				EnumEditorOuEdiWaitID.CTE_EDITOR_HMS.getIdx(),
				new OnDlgEdtCustomListener()
					{
					@Override public void onVoltaCampo() { }
					@Override
					public void onCancel(EnumEditorCancelOrigem pInOrigem)
						{
						}

					// The dialog's result replaces the field. The LimitaDado call after setValor
					// repeats the wrap that setValor already performed.
					@Override  public void onOk(int piResultConfirm, EnumOrigemBotaoClick pInpOrigemBtn, Object pUserObj)
						{
						// Temos que alterar o valor
						setValor(parOpTipoDado, piResultConfirm);
						LimitaDado(parOpTipoDado);
						RefreshDado(parOpTipoDado);
						}

					@Override
					public void onClickEmAlgo(EnumTeclaEditor pInTipo, EnumOrigemBotaoClick pInpOrigemBtn)
						{
						}
					}
			);
		}

	/**
	 * Wraps a field that has gone one step past its range to the opposite end. For example, hour
	 * 24 becomes 0 and hour -1 becomes 23. The check does not use modulo, so 30 minutes over the
	 * limit also becomes 0, and nothing carries over into the next field.
	 */
	private void LimitaDado(EnumTipoDado parInDado)
		{
		switch (parInDado)
			{
			case CTE_DADO_HOR:
				if (mHor>23) mHor=0;
				if (mHor<0) mHor=23;
				break;
			case CTE_DADO_MIN:
				if (mMin>59) mMin=0;
				if (mMin<0) mMin=59;
				break;
			case CTE_DADO_SEG:
				if (mSeg>59) mSeg=0;
				if (mSeg<0) mSeg=59;
				break;
			case CTE_DADO_CENT:
				if (mCent>99) mCent=0;
				if (mCent<0) mCent=99;
				break;
			}
		}

	/**
	 * Steps one field by one, wraps it, redraws it and notifies the listener. For example, seconds
	 * at 59 plus one becomes 0, and the minutes stay the same.
	 */
	private void TrataBotao_SemSom(EnumTipoDado parInDado, EnumTipoBotaoHMS parOpTipoTipoBotao)
		{
		switch (parInDado)
			{
			case CTE_DADO_HOR:
				if (parOpTipoTipoBotao == EnumTipoBotaoHMS.CTE_BOT_MAIS) mHor++;
				else if (parOpTipoTipoBotao == EnumTipoBotaoHMS.CTE_BOT_MENOS) mHor--;
				break;
			case CTE_DADO_MIN:
				if (parOpTipoTipoBotao == EnumTipoBotaoHMS.CTE_BOT_MAIS) mMin++;
				else if (parOpTipoTipoBotao == EnumTipoBotaoHMS.CTE_BOT_MENOS) mMin--;
				break;
			case CTE_DADO_SEG:
				if (parOpTipoTipoBotao == EnumTipoBotaoHMS.CTE_BOT_MAIS) mSeg++;
				else if (parOpTipoTipoBotao == EnumTipoBotaoHMS.CTE_BOT_MENOS) mSeg--;
				break;
			case CTE_DADO_CENT:
				if (parOpTipoTipoBotao == EnumTipoBotaoHMS.CTE_BOT_MAIS) mCent++;
				else if (parOpTipoTipoBotao == EnumTipoBotaoHMS.CTE_BOT_MENOS) mCent--;
				break;
			}

		LimitaDado(parInDado);
		RefreshDado(parInDado);
		OnEditorChangeEvent();
		}

	/**
	 * Sets the field, wraps it and notifies the listener. Redrawing is left to the caller.
	 */
	private void setValor(EnumTipoDado parInDado, int pInValor)
		{
		switch (parInDado)
			{
			case CTE_DADO_HOR:	mHor = pInValor;	break;
			case CTE_DADO_MIN:	mMin = pInValor;	break;
			case CTE_DADO_SEG:	mSeg = pInValor;	break;
			case CTE_DADO_CENT:	mCent = pInValor;	break;
			}

		LimitaDado(parInDado);
		OnEditorChangeEvent();
		}

	/**
	 * Returns 0 for a null-free enum value that matches no case, although every current value is
	 * covered.
	 */
	private int getValor(EnumTipoDado parInDado)
		{
		int iRet = 0;
		switch (parInDado)
			{
			case CTE_DADO_HOR:	iRet = mHor;	break;
			case CTE_DADO_MIN:	iRet = mMin;	break;
			case CTE_DADO_SEG:	iRet = mSeg;	break;
			case CTE_DADO_CENT:	iRet = mCent;	break;
			}

		return iRet;
		}

	/**
	 * Writes the field as text with width 2 through sp_0ux. Only the view of the given field
	 * changes.
	 */
	private void RefreshDado(EnumTipoDado parInDado)
		{
		switch (parInDado)
			{
			case CTE_DADO_HOR:	mBtnImgHor_Valor.setText(FormatacoesUtils.sp_0ux(2, mHor)); 	break;
			case CTE_DADO_MIN:	mBtnImgMin_Valor.setText(FormatacoesUtils.sp_0ux(2, mMin));		break;
			case CTE_DADO_SEG:	mBtnImgSeg_Valor.setText(FormatacoesUtils.sp_0ux(2, mSeg));		break;
			case CTE_DADO_CENT:	mBtnImgCent_Valor.setText(FormatacoesUtils.sp_0ux(2, mCent));	break;
			}
		}

	}
