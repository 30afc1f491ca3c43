/*
 * Converts between QWERTY keystrokes and Hangul on a two-set layout, and builds or splits
 * precomposed syllables arithmetically from the 0xAC00 block. A key code indexes baseKey or
 * ShiftKey by its offset from Keyboard.KEY_Q, and the jamo it yields are combined through the
 * first, middle and last tables, whose positions are a syllable's initial, medial and final
 * indices. mkchar and divisionlast join and split compound vowels and finals, back removes a
 * syllable's last jamo, and getKoreankey classifies a character so callers can pick among these
 * paths. Helpers also read a hanja lookup file and trim strings to a rendered width.
 */
package apis;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class LootKoreanModule 
{
	/**
	 * Indexed by key code minus Keyboard.KEY_Q in LWJGL row order: offsets 0 to 9 are Q to P, 14
	 * to 22 are A to L, and 28 to 34 are Z to M; zero entries sit where non-letter keys fall
	 * between rows.
	 */
	final char[] baseKey={0x3142,0x3148,0x3137,0x3131,0x3145,0x315B,0x3155,0x3151,0x3150,0x3154,
			0,0,0,0,0x3141,0x3134,0x3147,0x3139,0x314E,0x3157,0x3153,0x314F,0x3163,
			0,0,0,0,0,0x314B,0x314C,0x314A,0x314D,0x3160,0x315C,0x3161};//영타용 방도
	/**
	 * Covers offsets 0 to 10 only; the trailing zero makes inshift report no shifted jamo for
	 * offset 10.
	 */
	final char[] ShiftKey={0x3143,0x3149,0x3138,0x3132,0x3146,0x315B,0x3155,0x3151,0x3152,0x3156,0};//영타용 shift방도
	/**
	 * first[i] is the initial of the syllable whose index divided by 588 is i; middle and last
	 * follow the same rule for their own indices.
	 */
	final char[] first={0x3131,0x3132,0x3134,0x3137,0x3138,0x3139,0x3141,0x3142,0x3143,0x3145,
			0x3146,0x3147,0x3148,0x3149,0x314A,0x314B,0x314C,0x314D,0x314E};//초성
	final char[] middle={0x314F,0x3150,0x3151,0x3152,0x3153,0x3154,0x3155,
			  0x3156,0x3157,0x3158,0x3159,0x315A,0x315B,
			  0x315C,0x315D,0x315E,0x315F,0x3160,0x3161,0X3162,0x3163};//중성
	/**
	 * Index 0 is the empty final, so a syllable whose offset from 0xAC00 is a multiple of 28 has
	 * no final.
	 */
	protected final char[] last={0x0000,0x3131,0x3132,0x3133,0x3134,0x3135,0x3136,0x3137,0x3139,
			0x313A,0x313B,0x313C,0x313D,0x313E,0X313F,0x3140,0x3141,0x3142,0x3144,
			0x3145,0x3146,0x3147,0x3148,0x314A,0x314B,0x314C,0x314D,0x314E};//종성
	final char[] moem={0x314F,0x3150,0x3151,0x3152,0x3153,0x3154,0x3155,0x3156,0x3157,0x3158,0x3159,
			0x315A,0x315B,0x315C,0x315D,0x315E,0x315F,0x3160,0x3161,0x3162,0x3163};//겹모임용도
	/**
	 * The first five entries are vowels that can follow ㅗ, ㅜ or ㅡ; the rest are consonants that
	 * can follow a final to make a compound final.
	 */
	final char[] mkallow={0x314F,0x3150,0x3153,0x3154,0x3163,0x3131,0x3141,0x3142,0x3145,0x3148,0x314C,0x314D,0x314E};//겹모음 입력 칸타
	/**
	 * Every jamo that baseKey or ShiftKey can produce.
	 */
	final char[] allow={0x3142,0x3148,0x3137,0x3131,0x3145,0x315B,0x3155,0x3151,0x3150,0x3154,0x3141,0x3134,0x3147,0x3139,0x314E,0x3157,0x3153,
			0x314F,0x3163,0x314B,0x314C,0x314A,0x314D,0x3160,0x315C,0x3161,0x3143,0x3149,0x3138,0x3132,0x3146,0x3152,0x3156};//신뢰받는 범위

	public boolean isKoreanString(String s)
	{
		for(int i=0;i<s.length();i++)
		{
			if(this.isKorean(s.charAt(i)))
				return true;
		}
		return false;
	}

	public boolean isShiftInput(){
		return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
	}

	/**
	 * An uppercase letter typed while neither shift key is down is taken to mean caps lock is on.
	 */
	public boolean isCapslock(char c)
	{
		if(isUpper(c)&&!isShiftInput())
			return true;
		return false;
	}

	/**
	 * Shifted keys beyond ShiftKey fall back to the unshifted jamo, and keys beyond baseKey return
	 * c. Example: KEY_R with shift is offset 3, and ShiftKey[3] is ㄲ.
	 */
	public char toKeyKorean(int key,char c)//<key를 통한 입력을알기위함 c=base
	{
		if(isEnglish(c) && isShiftInput())//영문이면서 shift입력중
		{
			if(ShiftKey.length<=key-Keyboard.KEY_Q)
			{
				if(baseKey.length>key-Keyboard.KEY_Q)
					return baseKey[key-Keyboard.KEY_Q];
				else
					return c;
			}
			return ShiftKey[key-Keyboard.KEY_Q];
		}
		else if(isEnglish(c))//그냥 입력
		{
			if(baseKey.length<=key-Keyboard.KEY_Q)
				return c;
			else
				return baseKey[key-Keyboard.KEY_Q];
		}
		else
		{
			System.out.println("Why?");
			return c;
		}
	}
	/**
	 * Maps by position between parallel strings: 'r' is at index 17 of eng, so it gives kr's ㄱ;
	 * 'R' is at index 3 of eng2, so it gives kr2's ㄲ; mode 1 reverses both lookups.
	 */
	public char toKrEng(char c,int mode)//모드 0 = eng->kr 1 = kr->eng
	{
		char c1;
		String eng="abcdefghijklmnopqrstuvwxyz";
		String eng2="QWERTOP";
		String kr="ㅁㅠㅊㅇㄷㄹㅎㅗㅑㅓㅏㅣㅡㅜㅐㅔㅂㄱㄴㅅㅕㅍㅈㅌㅛㅋ";
		String kr2="ㅃㅉㄸㄲㅆㅒㅖ";
		if(mode==0)
		{
			c1=eng.indexOf(c)==-1?eng2.indexOf(c)==-1?(isEnglish(c)?toKrEng((char)(c-32),0):c):kr2.charAt(eng2.indexOf(c)):kr.charAt(eng.indexOf(c));
		}
		else
		{
			c1=kr.indexOf(c)==-1?kr2.indexOf(c)==-1?(isKorean(c)?toKrEng((char)(c-32),1):c):eng2.charAt(kr2.indexOf(c)):eng.charAt(kr.indexOf(c));
		}
		return c1;
	}
	/**
	 * Each mapped jamo goes to appendKorean on the shared LootGame.lk instance together with the
	 * string built so far, so composition follows the input order.
	 */
	public String engconvertKr(String eng)
	{
		String s="";
		for(int i=0;i<eng.length();i++)
		{
			s=LootGame.lk.appendKorean(s, toKrEng(eng.charAt(i),0));
		}
		return s;
	}
	/**
	 * Each syllable is first split by getcodecomplete and each jamo is then mapped to its key, so
	 * 한 becomes ㅎ ㅏ ㄴ and then "gks".
	 */
	public String krconvertEng(String kr)
	{
		String es="";
		for(int i=0;i<kr.length();i++)
		{
			char[] cs=getcodecomplete(kr.charAt(i));
			for(int j=0;j<cs.length;j++)
			{
				es+=toKrEng(cs[j],1);
			}
		}
		return es;
	}
	public boolean isUpperToAll(char ch){
		char[] key={};
		for(char k:key){
			if(k==ch){
				return true;
			}
		}
		return false;
	}
	public boolean isUpper(char c){
		if(c>='A'&&c<='Z'){
			return true;
		}
		return false;
	}
	/**
	 * With isnotrt set, ㄸ, ㅃ and ㅉ also count as uppercase.
	 */
	public boolean isUpper(char ch,boolean isnotrt){//isnotrt이면 쌍자음(ㄸ,ㅃ,ㅉ)도 대문자로 취급
		if(ch>='A'&&ch<='Z')
		{
			return true;
		}else
		{
			int[] key;
			if(isnotrt){
				key = new int[]{0x3138,0x3143,0x3149};
			}else{
				key = new int[]{};
			}
			for(int k:key){
				if(k==ch){
					return true;
				}
			}
		}
		return false;
	}
	public boolean isLower(char ch){
		if(ch>='a'&&ch<='z'){
			return true;
		}
		return false;
	}
	public boolean isEnglish(char c)
	{
		if((c>='A'&&c<='Z')||(c>='a'&&c<='z'))
			return true;
		return false;
	}

	/**
	 * True for offsets 0 to 9, whose ShiftKey entries are all nonzero; offset 10 holds zero.
	 */
	public boolean inshift(int key)//shift동작 존재 테스트
	{
		if(key-Keyboard.KEY_Q>=0&&key-Keyboard.KEY_Q<=10)
			if(ShiftKey[key-Keyboard.KEY_Q]!=0)
				return true;
		return false;
	}

	/**
	 * 588 is 21 medials times 28 finals, the span of one initial.
	 */
	public int[] KoreanSplit(char c)//한글분획 리스트 0=첫글자 1=모음체계 2=(0 or 받침)
	{
		int sub[]=new int[3];
		sub[1]=(c-0xAC00)%588/28;
		sub[2]=(c-0xAC00)%28;
		sub[0]=(c-0xAC00)/588;
		return sub;
	}

	/**
	 * getKoreankey plus one is the array length. A lone jamo comes back as itself. A syllable
	 * yields two or three jamo, and a non-Korean character gives an empty array. Example: 한 is
	 * 0xAC00+10588, so 10588/588=18, 10588%588/28=0 and 10588%28=4, giving ㅎ, ㅏ and last[4]=ㄴ.
	 */
	public char[] getcodecomplete(char c)
	{
		int key=getKoreankey(c)+1;
		if(key==1)//자모는 그대로
			return new char[]{c};
		char[] cs=new char[key];
		char[][] mods={first,middle,last};
		for(int i=0;i<key;i++)
		{
			cs[i]=mods[i][this.getcode(c, i)];
		}
		return cs;
	}

	public int getcode(char c,int n)//코드만뽑아내기 춘성추출
	{
		if(n==0)
		{
			return (c-0xAC00)/588;
		}
		else if(n==1)
		{
			return (c-0xAC00)%588/28;
		}
		else
		{
			return (c-0xAC00)%28;
		}
	}

	/**
	 * Returns the position of c in first, middle or last, or -1 when c is absent; these positions
	 * are what getUnicode takes.
	 */
	public int getjamocode(char c,int n)//코드 배열변경을 위해 코드추출하기 위함(배열값 추출)
	{
		if(n==0)
		{
			for(int i=0;i<this.first.length;i++)
			{
				if(this.first[i]==c)
				{
					return i;
				}
			}
		}
		else if(n==1)
		{
			for(int i=0;i<this.middle.length;i++)
			{
				if(this.middle[i]==c)
				{
					return i;
				}
			}
		}
		else
		{
			for(int i=0;i<this.last.length;i++)
			{
				if(this.last[i]==c)
				{
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * 44032 is 0xAC00, so getUnicode(18,0,4) = 44032+10584+4 = 한, the inverse of getcode.
	 */
	public int getUnicode(int c1,int c2,int c3)//유니코드 검색기
	{
		return 44032+(c1*21*28)+(c2*28)+c3;
	}

	private boolean iscan(int mod,char ch){
		char[][] cc = {first,middle,last};
		for(char c:cc[mod]){
			if(c==ch){
				return true;
			}
		}
		return false;
	}

	/**
	 * ShiftKey's double consonants, its vowels and its zero entry are rejected as finals, except ㄲ
	 * and ㅆ; any other character passes.
	 */
	public boolean islast(char c)//받침 가능 
	{
		for(int i=0;i<this.ShiftKey.length;i++)
			if(this.ShiftKey[i]==c)
			{
				if(c==0x3132||c==0x3146)//쌍기역 쌍시옷은 받침가능
					return true;
				else
					return false;
			}
		return true;
	}

	/**
	 * A syllable without a final drops to its initial jamo, a compound final keeps its first part,
	 * and a simple final is removed; any other input gives a space. Example: 닭 has the final ㄺ,
	 * divisionlast gives ㄹ at last[8], and the result is 달.
	 */
	public char back(char c)//뒤로 
	{
		int i=getKoreankey(c);
		if(i==0)//횟글자가 한글이 아니였음
			return (char)32;
		else if(i==1)//chosung만잇엇음
		{
			return this.first[getcode(c,0)];
		}
		else if(i==2)
		{
			char a=divisionlast(last[this.getcode(c,2)],true);
			if(a==last[this.getcode(c,2)])
			{
				return (char)this.getUnicode(getcode(c,0), this.getcode(c,1), 0);
			}
			else
			{
				return (char)this.getUnicode(getcode(c,0), this.getcode(c,1), getjamocode(a,2));
			}
		}
		return (char)32;
	}

	/**
	 * Mode 0 joins initial c2 and medial c with no final, and mode 1 sets c as the final of
	 * syllable c2; isKorean then checks that the result lies in the syllable block.
	 */
	public boolean isaddchar(char c2,char c,int mod)//잘못된 딕을 추가하려고 하는것이냐!?
	{//모드 0은 c2 초성+c 중성, 1은 c2 음절+c 종성
		if(mod==0)
		{
			return this.isKorean((char)getUnicode(getjamocode(c2,0),getjamocode(c,1), 0));
		}
		else if(mod==1)
		{
			return this.isKorean((char)getUnicode(getcode(c2,0),getcode(c2, 1), getjamocode(c,2)));
		}
		return false;
	}

	/**
	 * Compounds are decoded by their offset from the first part: ㄺ is ㄹ+1 and yields ㄱ, and ㅀ is
	 * ㄹ+7 and yields ㅎ. Any character that is not a compound comes back unchanged.
	 */
	public char divisionlast(char c,boolean isfirst)
	{
		if(isfirst)
		{
			if(c==0x3133)
				return 0x3131;
			if(c==0x3135||c==0x3136)
				return 0x3134;
			if(c==0x313A||c==0x313B||c==0x313C||c==0x313D||c==0x313E||c==0x313F|| c==0x3140)
				return 0x3139;
			if(c==0x3144)
				return 0x3142;
		}
		else
		{
			char ch=this.divisionlast(c,true);
			// ㅄ is checked before the switch because its first part ㅂ has no case there.
			if(c==0x3144)
				return 0x3145;
			switch (ch)
			{
			case 0x3131:
				if(c-ch==2)
					return 0x3145;
				break;
			case 0x3134:
				if(c-ch==1)
					return 0x3148;
				if(c-ch==2)
					return 0x314E;
				break;
			case 0x3139:
				if(c-ch==1)
					return 0x3131;//ㄱ
				if(c-ch==2)
					return 0x3141;//ㅁ
				if(c-ch==3)
					return 0x3142;//ㅂ
				if(c-ch==4)
					return 0x3145;//ㅅ
				if(c-ch==5)
					return 0X314c;//ㅌ
				if(c-ch==6)
					return 0X314d;//ㅍ
				if(c-ch==7)
					return 0X314e;//ㅎ
				break;

			default:
				return c;
			}
		}
		return c;
	}

	/**
	 * The same offsets work in both forms: a compound jamo follows its first part (ㄱ+2 = ㄳ), final
	 * indices shift by the same amount (ㄱ is 1, ㄳ is 3), and one medial step is 28 code points.
	 */
	public char mkchar(char c,char c2,int mod)//겹자모 조합 처리
	{//모드 0은 c 자체, 1은 중성, 그 외는 종성
		char word=c;
		char cc=(mod==0?c:(mod==1?middle[this.getcode(c,1)]:last[this.getcode(c,2)]));
		if(this.ismoem(cc))
		{//겹모음이라!?
			if(cc==this.middle[this.getcode(c,1)])//그래서 중성?
			{
				switch (cc) {
				case 0x3157:
					// Example: 오 plus ㅏ gives 오+28 = 와, because ㅘ follows ㅗ in middle.
					if(c2==0x314f)
						word+=28;//ㅘ
					else if(c2==0x3150)
						word+=56;//ㅙ
					else if(c2==0x3163)
						word+=84;//ㅚ
					break;
				case 0x315c:
					if(c2==0x3153)
						word+=28;//ㅝ
					else if(c2==0x3154)
						word+=56;//ㅞ
					else if(c2==0x3163)
						word+=84;//ㅟ
					break;
				case 0x3161:
					if(c2==0x3163)
						word+=28;//ㅢ
					break;
				default:
					break;
				}

			}
		}
		else
		{
			switch (cc)
			{
			case 0x3131:
				if(c2==0x3145)
					word+=2;
				break;
			case 0x3134:
				if(c2==0x3148)
					word+=1;
				else if(c2==0x314E)
					word+=2;
				break;
			case 0x3139:
				if(c2==0x3131)
					word+=1;
				else if(c2==0x3141)
					word+=2;
				else if(c2==0x3142)
					word+=3;
				else if(c2==0x3145)
					word+=4;
				else if(c2==0x314c)
					word+=5;
				else if(c2==0x314d)
					word+=6;
				else if(c2==0x314e)
					word+=7;
				break;
			case 0x3142:
				if(c2==0x3145)
				{
					// ㅄ is two past ㅂ among jamo but one past it among finals (17 to 18), so a
					// syllable with a final adds 1 and a lone jamo adds 2.
					if(this.getKoreankey(word)==2)
						word+=1;
					else
						word+=2;
				}
			default:
				break;
			}
		}
		return word;
	}
	public boolean ismoem(char c)//겹모임 테스트
	{
		for(int i=0;i<this.moem.length;i++)
			if(moem[i]==c)
				return true;
		return false;
	}

	/**
	 * Mode 1 checks only the five vowels, modes 0 and 2 check the whole list, and any other mode
	 * returns false.
	 */
	public boolean ismkallow(char c,int mod)//겹모음 입력과정 칸타 테스트
	{//모드 0,2는 전체, 1은 앞 5개만 검사
		if(mod==2||mod==0)
		for(int i=0;i<mkallow.length;i++)
		{
			if(mkallow[i]==c)
				return true;
		}
		if(mod==1)
		{
			for(int i=0;i<5;i++)
			{
				if(mkallow[i]==c)
					return true;
			}
		}
		return false;
	}

	/**
	 * ASCII letters pass only when inEnglish is set.
	 */
	public boolean isallow(char c,boolean inEnglish)//허용가능한 타자 인가 테스트
	{
		for(int i=0;i<allow.length;i++)
			if(allow[i]==c)
				return true;
		if(inEnglish)
		{
			if((c>='a'&&c<='z')||(c>='A'&&c<='Z'))
				return true;
		}
		return false;
	}

	/**
	 * The loop covers all 399 codes 0xAC00+28*i, which are exactly the syllables whose final index
	 * is 0.
	 */
	public int getKoreankey(char c)
	{//1=받침 없는 음절, 2=받침 있는 음절, 0=자모, -1=한글 아님
		for(int i=0;i<399;i++)
		{
			if(0xac00+28*i==c)
				return 1;
		}
		if(c>=0xAC00&&c<=0xD7A3)
			return 2;
		if(this.isKorean(c))
			return 0;
		return -1;
	}

	public boolean isKorean(char c)//만약 한글이면 return true 
	{
		if(c>=0xAC00&&c<=0xD7A3)
			return true;
		char[][] cc={first,middle,last};
		for(int i=0;i<cc.length;i++)
		{
			for(int j=0;j<cc[i].length;j++)
			{
				if(cc[i][j]==c)
					return true;
			}
		}
		return false;
	}
	/**
	 * Stops before the first character whose measured width, minus an allowance of idx+idx/2,
	 * would exceed i+5; at idx 4 the allowance is 6.
	 */
	public String trimStringToWidth_(String st,int i)//적정 스트링
	{
		String s="";
		for(int idx=0;idx<st.length();idx++)
		{
			if(Minecraft.getMinecraft().fontRenderer.getStringWidth(s+st.charAt(idx))-(idx+idx/2)>i+5)
				return s;
			s+=st.charAt(idx);
		}
		return s;
	}
	/**
	 * Rejects '[', ']', ',' and the zero character.
	 */
	public boolean checkchar(char c)
	{
		String s="[],";
		if(s.indexOf(c)==-1&&c!=0x0000)
			return true;
		return false;
	}
	/**
	 * Returns null when dat/hanja.txt is missing or cannot be read. Otherwise it reads the whole
	 * file as UTF-8 and collects the first character of each line whose second character is c, so
	 * the list may be empty.
	 */
	public ArrayList getHanjalist(char c)
	{
		if(!new File(Minecraft.getMinecraftDir()+"/dat/hanja.txt").exists())
			return null;
		char[] buf=new char[4096];
		try {
			StringBuffer sb=new StringBuffer();
			BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(Minecraft.getMinecraftDir()+"/dat/hanja.txt"),"UTF-8"));
			int len=-1;
			while((len=br.read(buf, 0, buf.length))!=-1)
				sb.append(buf,0,len);
			br.close();
			String[] sv=sb.toString().split("\n");
			ArrayList hanjalist=new ArrayList();
			for(int i=0;i<sv.length;i++)
			{
				if(sv[i].charAt(1)==c)
				{
					char c2=sv[i].charAt(0);
					if(this.checkchar(c2))
					hanjalist.add(c2);
				}
			}
			return hanjalist;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Runs cmd's start with the URL and blocks until that process exits; exceptions are only
	 * printed.
	 */
	public void openURL(String url){
		try{
			Runtime.getRuntime().exec(new String[]{"cmd","/c","start "+url}).waitFor();
		}catch (IOException e){
			e.printStackTrace();
		}catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Matches the compound finals ㄳ, ㄵ, ㄶ, ㄺ to ㅀ and ㅄ, the same set divisionlast splits.
	 */
	public boolean isdiv(char c){
		if(c==0x3133||c==0x3135||c==0x3136||(c>=0x313a&&c<=0x3140)||c==0x3144){
			return true;
		}else{
			return false;
		}
	}


}
