package br.com.talverel.appTotemBase.calculos;

import br.com.talverel.CronoDb.DBAppTotemUtils;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.liberoad.EnumTipoDeRefDentroDaZonaDeRadar;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.liberoad.UnitRegTrc;
import br.com.talverel.roadBook.EnumRBEstado;

/**
 * All helpers are static and share static scratch fields. The synchronized methods lock on
 * Busca.class; ProcuraIndiceObjfReceptiva does not.
 */
public class Busca {
    
	//Usada em KmAcumulado_From_RegTrcKmAparente()
	private static UnitRegTrc RegTrcTemp=new UnitRegTrc();
	private static int iIndRefAnterior;
    private static int iKmAcumuladoAnteriorTemp;
    private static int lHodomAparente;
    
    private static int iKmAcuDelta_Ant;	
	private static int iKmAcuDelta_Vez;	
	private static int iKmAcuDelta_Pos; 
	private static int iKmAcuDelta_Aux; 

	private static boolean bDentroDaFaixa_Ant;
	private static boolean bDentroDaFaixa_Vez;
	private static boolean bDentroDaFaixa_Pos;
	private static boolean bTemConferenciaValida_Ant;
	private static boolean bTemConferenciaValida_Vez;
	private static boolean bTemConferenciaValida_Pos;
	
	
	/** Só permite refrescar a tela na navegação
	 * @return
	 */
	public static boolean PermiteRefreshTelaQdoMudaRefAuto(EnumRBEstado estado){
	   boolean bResultado;
	   bResultado=false;
		
	   // Calls equals on estado, so a null estado throws NullPointerException.
	   bResultado=estado.equals(EnumRBEstado.NAVEGACAO);
		
		return bResultado;
	}
	
	
	/**
	 * DEVOLVE A LINHA QUE O REGISTRO DEVE FICAR
	 * 
	 * Caso não esteja dentro da faixa da ref sugerida procura primeiro nas refs próximas <br>
	 * e depois em toda a lista <br>
	 * 
	 * @param iKmAcumulado
	 * @param iIndRefSugerida
	 * @return
	 */
	 public static synchronized int TrataBuscaAutomatica_DevolveRefDaVezx
	                                        (int iKmAcumulado, int iIndRefSugerida){

		//Acumulado zero fica sempre na primeira ref
		if(iKmAcumulado==0)
			return 0;
	
		// Fast path: the suggested ref is tried before any search.
		if(EstaDentroDaFaixaDaRefIndx(iKmAcumulado, iIndRefSugerida))
			return iIndRefSugerida;
		else{
			int iMin;
			int iMax;
			int iIndRefDaVez;
			
			//1. Tenta procurar o km na proximidade da ref sugerida
			//2. Se não achou na faixa próxima percorre tudo, do primeiro registro 
			//ao último

			iMin=iIndRefSugerida-3;
			// Window of three refs on each side, clamped to the list bounds. E.g. suggestion 1 in
			// a list of 5 scans indices 0 to 4.
			iMax=iIndRefSugerida+3;
			
			if(iMin<0) iMin=0;
			if(iMax>(LibERoadFacade.getListaRegRefSize()-1)) iMax=LibERoadFacade.getListaRegRefSize()-1;
			
			iIndRefDaVez=TrataBuscaAutomatica_PorFaixax(iKmAcumulado, iMin, iMax);
			if(iIndRefDaVez==-1){//Refaz a busca, agora por toda faixa
				iIndRefDaVez=TrataBuscaAutomatica_PorFaixax
						(iKmAcumulado, 0, LibERoadFacade.getListaRegRefSize()-1);
				// The fallback is the last ref, so the result is -1 only when the list is empty.
				if(iIndRefDaVez==-1)//Se ainda assim deu errado pega o último item do array
					iIndRefDaVez=LibERoadFacade.getListaRegRefSize()-1; //último item
			}
			return iIndRefDaVez;
		    }
	 }
	


	private static synchronized boolean EstaDentroDaFaixaDaRefIndx(int iKmAcumulado, int iIndRef){
	  
	  // Start of the ref's interval: its accumulated km minus the partial from the previous ref.
	  // E.g. a ref at 5,000 with a partial of 1,200 covers 3,800 to 5,000.
	  iKmAcumuladoAnteriorTemp=(LibERoadFacade.getRegRef(iIndRef).getiKmAcumulado()
									-LibERoadFacade.getRegRef(iIndRef).getiParcialAntParaEstaRef());
		
	  // The interval excludes its start, so a km exactly on the start belongs to the previous ref.
	  if((iKmAcumulado<=LibERoadFacade.getRegRef(iIndRef).getiKmAcumulado())
		&& (iKmAcumulado>=iKmAcumuladoAnteriorTemp))
		 if(iKmAcumulado==LibERoadFacade.getRegRef(iIndRef).getiKmAcumulado()){//Exatamente em cima da ref
		   // A km exactly on a ref is rejected here when the trecho type is 2.
		   return getTrcTipoFromIndRef(iIndRef)!=2;
		 }else{
		    return iKmAcumulado>iKmAcumuladoAnteriorTemp;
		 }
	  else
		  return false;
	}
	
	
	/**
	 * Procura uma REF entre uma faixa <br>
	 * 
	 * @param iKmAcumulado
	 * @param iIndInicio
	 * @param iIndFim
	 * @return -1 não encontrou o valor da faixa
	 */
private static synchronized int TrataBuscaAutomatica_PorFaixax(int iKmAcumulado, int iIndInicio, int iIndFim){

   // Inclusive at both ends. The first match is returned, so the lowest index wins.
   int iIndRef=iIndInicio;
   while(iIndRef<=iIndFim){
        if(EstaDentroDaFaixaDaRefIndx(iKmAcumulado, iIndRef)){
            return iIndRef;
        }
        iIndRef++;
   }

   return -1;
 }

	
	/**
	 * Converte o km acumulado em trecho e km aparente conhecendo a ref atual
	 * @param iIndRef
	 * @param iKmAcumulado
	 * @param km
	 */
    public static synchronized void AcumuladoParaTrechoEKm_ConhecoRefAtualx
                 (int iIndRef, int iKmAcumulado, TRegTrcKm km){

        // Ref 0 always maps to trecho 0 and km 0, whatever iKmAcumulado is.
        if (iIndRef==0){
            km.setiIndTrcAparente(0);
            km.setiKmAparente(0);
        }else{
            // On the ref itself, the values are read straight from the ref with no offset.
            if(iKmAcumulado==LibERoadFacade.getRegRef(iIndRef).getiKmAcumulado()){
                km.setiIndTrcAparente(LibERoadFacade.getRegRef(iIndRef).getTrcIndex());
                km.setiKmAparente(LibERoadFacade.getRegRef(iIndRef).getlOdom_CorrigidoParaZero_SeZeramento());
            }else{
                iIndRefAnterior=(iIndRef-1);
                try{//Proteção do anterior
                    km.setiIndTrcAparente(LibERoadFacade.getRegRef(iIndRefAnterior).getTrcIndex());

                    // Apparent km is the distance past the previous ref plus that ref's odometer.
                    // E.g. previous ref at accumulated 3,800 with odometer 1,000: accumulated
                    // 4,100 gives 1,300.
                    lHodomAparente=(iKmAcumulado-LibERoadFacade.getRegRef(iIndRefAnterior).getiKmAcumulado()
                            +LibERoadFacade.getRegRef(iIndRefAnterior).getlOdom_CorrigidoParaZero_SeZeramento());
                    km.setiKmAparente(lHodomAparente);

                }catch(Exception ignored){
                    // Any failure reading the previous ref sets both trecho and km to -1.
                    km.setiIndTrcAparente(-1);
                    km.setiKmAparente(-1);

                }
            }
        }
    }
	

	

    /**
     * Busca trecho e KM aparente a partir do acumulado<br>
     *
     * @param iKmAcumulado
     * @param iIndRefSugerida
     */
public static synchronized TRegTrcKm BuscaTrcEKmAparenteFromAcumulado_ComSugestaoIndRef(int iKmAcumulado, int iIndRefSugerida){
    TRegTrcKm km=new TRegTrcKm();
    int iIndRefDaVez;
    // The ref is resolved first; the conversion then offsets from the ref before it.
    iIndRefDaVez=TrataBuscaAutomatica_DevolveRefDaVezx(iKmAcumulado, iIndRefSugerida);
    AcumuladoParaTrechoEKm_ConhecoRefAtualx(iIndRefDaVez, iKmAcumulado, km);

    return km;
}


   /**
    * Procura entre a ref anterior, a atual e a posterior a que está dentro da tolerância <br>
    * Devolve o indice do registro ou -1 se não achou nada <br>
    *
    * @param iIndice
    * @param iKmAcumulado
    * @param iTolerancia
    * @return
    */
public static int ProcuraIndiceObjfReceptiva(int iIndice, int iKmAcumulado, int iTolerancia){

    // Sentinel for a neighbour without valid data. It falls inside the tolerance only if
    // iTolerancia is at least 1000009.
    iKmAcuDelta_Ant=1000009;
    iKmAcuDelta_Vez=1000009;
    iKmAcuDelta_Pos=1000009;

    int iMelhorResultado=-1;

    int iIndAnt;
    int iIndVez;
    int iIndPos;

    // iIndice-1 and iIndice+1 go to getRegRef unchecked. Any option not listed here leaves the
    // result at -1.
    switch(Model.getPreferences().getOpTipoRefReceptiva()){

        case CTE_RECEPTIVA_SE_TEM_CONF_NAO_VALEx:

                //Primeiro ANTES
                iIndAnt=iIndice-1;
                if(LibERoadFacade.getRegRef(iIndAnt).isbDadoValido())
                    iKmAcuDelta_Ant= LibERoadFacade.getRegRef(iIndAnt).getiKmAcumulado()-iKmAcumulado;
                //Segundo AGORA
                iIndVez=iIndice+0;
                if(LibERoadFacade.getRegRef(iIndVez).isbDadoValido())
                    iKmAcuDelta_Vez=LibERoadFacade.getRegRef(iIndVez).getiKmAcumulado()-iKmAcumulado;
                //Terceiro DEPOIS
                iIndPos=iIndice+1;
                if(LibERoadFacade.getRegRef(iIndPos).isbDadoValido())
                    iKmAcuDelta_Pos=LibERoadFacade.getRegRef(iIndPos).getiKmAcumulado()-iKmAcumulado;

                bDentroDaFaixa_Ant=(Math.abs(iKmAcuDelta_Ant)<=iTolerancia);
                bDentroDaFaixa_Vez=(Math.abs(iKmAcuDelta_Vez)<=iTolerancia);
                bDentroDaFaixa_Pos=(Math.abs(iKmAcuDelta_Pos)<=iTolerancia);

                bTemConferenciaValida_Ant=DBAppTotemUtils.isConferenciaValida(LibERoadFacade.getRegRef(iIndAnt).getdRBE_CONF_KM_APARENTE_DECIMALx());
                bTemConferenciaValida_Vez=DBAppTotemUtils.isConferenciaValida(LibERoadFacade.getRegRef(iIndVez).getdRBE_CONF_KM_APARENTE_DECIMALx());
                bTemConferenciaValida_Pos=DBAppTotemUtils.isConferenciaValida(LibERoadFacade.getRegRef(iIndPos).getdRBE_CONF_KM_APARENTE_DECIMALx());

                // Non-short-circuit | and & evaluate every operand. With plain booleans, the
                // result is the same as || and &&.
                if(bDentroDaFaixa_Ant|bDentroDaFaixa_Vez|bDentroDaFaixa_Pos){ //Se algum deles estiver dentro da tolerância

                    // Priority is previous, then current, then next, not closeness. A ref in range
                    // that already has a valid conference is skipped; if all do, the result is -1.
                    if(bDentroDaFaixa_Ant&!bTemConferenciaValida_Ant){
                        iMelhorResultado=iIndAnt;
                    }else{
                        if(bDentroDaFaixa_Vez&!bTemConferenciaValida_Vez){
                            iMelhorResultado=iIndVez;
                        }else{
                            if(bDentroDaFaixa_Pos&!bTemConferenciaValida_Pos){
                                iMelhorResultado=iIndPos;
                            }
                        }
                    }
                }
        break;


        case CTE_RECEPTIVA_SOMENTE_KM:
            //Anterior
            iIndAnt=iIndice-1;
            if(LibERoadFacade.getRegRef(iIndAnt).isbDadoValido())
                iKmAcuDelta_Ant=LibERoadFacade.getRegRef(iIndAnt).getiKmAcumulado()-iKmAcumulado;
            //Atual
            iIndVez=iIndice+0;
            if(LibERoadFacade.getRegRef(iIndVez).isbDadoValido())
                iKmAcuDelta_Vez=LibERoadFacade.getRegRef(iIndVez).getiKmAcumulado()-iKmAcumulado;

            //Posterior
            iIndPos=iIndice+1;
            if(LibERoadFacade.getRegRef(iIndPos).isbDadoValido())
                iKmAcuDelta_Pos=LibERoadFacade.getRegRef(iIndPos).getiKmAcumulado()-iKmAcumulado;

            //Procura qual distância é menor (melhor chance)
            iKmAcuDelta_Aux=Math.min
                            (Math.abs(iKmAcuDelta_Ant)
                            ,Math.min(Math.abs(iKmAcuDelta_Vez)
                            ,Math.abs(iKmAcuDelta_Pos))
                            );

            if(iKmAcuDelta_Aux<=iTolerancia){
                // Ties go to the previous ref, then the current one. E.g. deltas -50, +50, +300
                // with tolerance 100 pick the previous ref.
                if(iKmAcuDelta_Aux==Math.abs(iKmAcuDelta_Ant))
                    iMelhorResultado=iIndAnt;
                else if(iKmAcuDelta_Aux==Math.abs(iKmAcuDelta_Vez))
                    iMelhorResultado=iIndVez;
                else if(iKmAcuDelta_Aux==Math.abs(iKmAcuDelta_Pos))
                    iMelhorResultado=iIndPos;
            }
        break;
    }// switch


    return iMelhorResultado;
}
	
    /** Procura o indice do próximo inicio de radar ou mudança de velocidade, incluindo o indice dado<br>
     * Devolve -1 se não achou<br>
     *
     * @param iIndice
     * @return
     */
    public static int ProcuraIndiceProximoInicioDeRadarAPartirDeInclusive(int iIndice){

        // The loop stops before the last index, so the last ref is never examined.
        while(iIndice<(LibERoadFacade.getListaRegRefSize()-1)){

            if( LibERoadFacade.getRegRef(iIndice).getOpTipoDeRefDentroDaZonaDeRadar().equals(EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_INICIOx)
                    ||
                    LibERoadFacade.getRegRef(iIndice).getOpTipoDeRefDentroDaZonaDeRadar().equals(EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_CHANGE_VEL)
                    )
                return iIndice;

            iIndice++;
        }

        return -1;
    }


	/**
	 * Procura o próximo registro do tipo dado, a partir do indice seguinte<br>
	 * Devolve -1 se não achou<br>
	 * @param iIndice
	 * @param iTipo
	 * @return
	 */
	public static int ProcuraIndiceProximoObjetoDoTipoXisAPartirDeExclusive(int iIndice, int iTipo){
	
	  // The start is exclusive, and the last ref is never examined.
	  iIndice++;
	
	  while(iIndice<(LibERoadFacade.getListaRegRefSize()-1)){
	    if(LibERoadFacade.getRegRef(iIndice).getiTipoRegistro() == iTipo)
	      return iIndice;
	    iIndice++;
	  }
	
	  return -1;
	}
	
	/**
	 * Verdadeiro se a primeira ref é de trecho de aferição<br>
	 * @return
	 */
	 public static boolean isTemTrechoAfericao(){
		   
		   // 3 is the value getTrcTipoFromIndRef returns for trecho number 0.
		   if(getTrcTipoFromIndRef (0)==3){
			   return true;
		   }else{
		     return false;
		   }
	 }    

    /**
     * Returns 3 for trecho number 0 and the trecho's own type otherwise. Returns -1 for invalid
     * data or any exception.
     */
    public static synchronized byte getTrcTipoFromIndRef(int iIndRef){


        try{


            TRegRef regRef = LibERoadFacade.getRegRef(iIndRef);

            if (regRef.isbDadoValido()) {

                if (regRef.getTrcNumReal() == 0){//Sempre trecho de afericao

                    return 3;
                }
                else{

                    return LibERoadFacade.getRegTrc(LibERoadFacade.getRegRef(iIndRef).getTrcIndex()).getTipo();
                }
            }
            else
                return -1;
        }
        catch (Exception e){
            return -1;
        }

    }

    public  static int getTrcIndiceFromIndRef(int iIndRef){

        try{

            return LibERoadFacade.getRegRef(iIndRef).getTrcIndex();
        }
        catch (Exception ignored){

            // Returns -1 on any exception.
            return -1;
        }
    }


    public static  synchronized int KmAcumulado_From_IndTrc(int iIndTrc){

        try{

            return LibERoadFacade.getRegRef(LibERoadFacade.getRegTrc(iIndTrc).getiIndRef()).getiKmAcumulado();
        }
        catch (Exception ignored){

            // Returns 0 on failure, which cannot be told apart from a real accumulated km of 0.
            return 0;
        }

    }


    /**
     * Converte trecho e km aparente em km acumulado
     * Devolve -1 se a referência está errada
     * @param km
     * @return
     */
    public static synchronized int KmAcumulado_From_RegTrcKmAparente(TRegTrcKm km){
        int iResultado,iDifOdom;

        try{
            // Reuses the shared static RegTrcTemp.
            RegTrcTemp=LibERoadFacade.getRegTrc(km.getiIndTrcAparente());
            if(RegTrcTemp==null)
                return -1;

            iResultado=LibERoadFacade.getRegRef( RegTrcTemp.getiIndRef()).getiKmAcumulado();

            // Offset of the apparent km from the trecho's Ki. E.g. a trecho at accumulated 10,000
            // with Ki 200: apparent 750 gives 10,550. An apparent km below Ki gives -1.
            iDifOdom=km.getiKmAparente()-RegTrcTemp.getKi();
            if(iDifOdom>=0)
                iResultado=iResultado+iDifOdom;
            else
                iResultado=-1;

            return iResultado;
        }
        catch (Exception ignored){
            return -1;
        }
    }

	 /**
	  *
	  * Verifica, a partir de um km acumulado, se nos próximos metros existe alguma REF de zeramento
	  * @return indice da ref de zeramento ou -1 se não achou
	  */
	public static synchronized int getiIndRef_ComZeramento_ProximosXisMetros_FromAcumulado_IndRefSugerida
														(int iKmReferencia, int iMetrosProximos, int iIndRefSugerida)
	{
	    
		// Scans forward from the ref holding iKmReferencia. It stops at the first invalid ref or
		// the first ref outside [iKmReferencia, iKmReferencia+iMetrosProximos).
		int iIndiceConsulta = TrataBuscaAutomatica_DevolveRefDaVezx(iKmReferencia, iIndRefSugerida);
		while(iIndiceConsulta<LibERoadFacade.getListaRegRefSize()){
	    	TRegRef iRegRef=LibERoadFacade.getRegRef(iIndiceConsulta);
			
			if(!iRegRef.isbDadoValido()){
	    		return -1;
	    	}else{
	    		int iDist= LibERoadFacade.getRegRef(iIndiceConsulta).getiKmAcumulado()-iKmReferencia;
	    		if((iDist<0)||(iDist>=iMetrosProximos))
	    			//Fora da faixa de metros procurada
	    			return -1;
				else if(iRegRef.isbZeramento())
					return iIndiceConsulta;
	    		}
			iIndiceConsulta++;
			}
		return -1;
	}


	/**
	 * Procura para trás a ref de zeramento, incluindo a ref dada se o hodômetro estiver em cima dela<br>
	 * */
	public static int BuscaIndRef_ParaTras_Zeramento_IncluiRefSeEmCima(int iIndRef, double dHodometro){

	  // Unless the truncated odometer sits exactly on this ref, the search starts one ref back.
	  if(TCalculoUtils.TruncaHodometro(dHodometro)!=LibERoadFacade.getRegRef(iIndRef).getiKmAcumulado())
		iIndRef--;

	  //Procurar para trás o primeiro posto de controle tipo zeramento

	  while(iIndRef >= 0) {
			if (LibERoadFacade.getRegRef(iIndRef).isbZeramento()) {		
				return iIndRef;
			}
			else{
				iIndRef--;	
			}
		}

	// Returns 0 both when ref 0 is the zeramento and when none is found.
	return 0; //Não achou, devolve o primeiro
	  
	}


}
