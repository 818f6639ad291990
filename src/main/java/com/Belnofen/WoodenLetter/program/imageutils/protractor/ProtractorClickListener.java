/*
 * Dialog click listener that fixes an activity and an option number at construction, then on each
 * click routes to one of two static handlers on ProtractorActivity. The option is mixed into a key
 * by integer arithmetic; a first switch turns the key into a character code, and a second switch
 * on that character picks the handler. Only the ':' code reaches onFirstOptionClick; every other
 * path ends in onOtherOptionClick. Both handlers get the same activity, dialog and which
 * arguments, and exactly one of them runs per click.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import android.content.DialogInterface;

/**
 * Immutable after construction, so one instance can be attached to a dialog and reused for every
 * click without changing its routing.
 */
public final class ProtractorClickListener implements DialogInterface.OnClickListener{
	/**
	 * Passed on unchanged to whichever handler a click selects.
	 */
	public final ProtractorActivity activity;
	/**
	 * Alone decides the routing; the which index from the click never takes part in choosing a
	 * handler.
	 */
	public final int option;
	public ProtractorClickListener(ProtractorActivity activity,int option){
		this.option=option;
		this.activity=activity;
	}
	@Override
	public final void onClick(DialogInterface p1,int which){
		int code;
		//scrambled option value; option 0 is the only one that maps to ':'
		switch((option ^ 0xffffd757) * 27497 + 29872 ^ 0xffffe320){
			case -2146931960:
				code=0x40; break;
			case -2120230989:
				code=0x51; break;
			case -2112846287:
				code=0x44; break;
			case -1983808263:
				code=0x2b; break;
			case -1933954352:
				code=0x7e; break;
			case -1907517140:
				code=0x23; break;
			case -1861038867:
				code=0x3f; break;
			case -1717984113:
				code=0x75; break;
			case -1707304134:
				code=0x21; break;
			case -1697778871:
				code=0x4d; break;
			case -1663088782:
				code=0x50; break;
			case -1617225765:
				code=0x3c; break;
			case -1543726436:
				code=0x3d; break;
			case -1485001305:
				code=0x63; break;
			case -1480221084:
				code=0x2c; break;
			case -1419400058:
				code=0x2f; break;
			case -1389254530:
				code=0x4f; break;
			case -1366768125:
				code=0x73; break;
			case -1358568417:
				code=0x78; break;
			case -1296510858:
				code=0x52; break;
			case -1233406849:
				code=0x65; break;
			case -1174151400:
				code=0x22; break;
			case -1139580063:
				code=0x4c; break;
			case -1024751329:
				code=0x31; break;
			case -1014758889:
				code=0x26; break;
			case -908543846:
				code=0x5e; break;
			case -792436720:
				code=0x5f; break;
			case -763755882:
				code=0x67; break;
			case -727585813:
				code=0x4e; break;
			case -724705810:
				code=0x7a; break;
			case -707076119:
				code=0x7d; break;
			case -695029445:
				code=0x24; break;
			case -690967592:
				code=0x54; break;
			case -659615167:
				code=0x70; break;
			case -563925158:
				code=0x47; break;
			case -533074091:
				code=0x27; break;
			case -460793588:
				code=0x5b; break;
			case -425356860:
				code=0x3e; break;
			case -381182002:
				code=0x71; break;
			case -317567654:
				code=0x46; break;
			case -242467611:
				code=0x2d; break;
			case -216345683:
				code=0x5d; break;
			case -70491826:
				code=0x33; break;
			case 23848664:
				code=0x37; break;
			case 120056881:
				code=0x5c; break;
			case 241025754:
				code=0x32; break;
			case 286181247:
				code=0x3a; break;
			case 294048274:
				code=0x64; break;
			case 301922827:
				code=0x42; break;
			case 312247093:
				code=0x77; break;
			case 340504079:
				code=0x3b; break;
			case 351705786:
				code=0x2e; break;
			case 492270701:
				code=0x2a; break;
			case 739185461:
				code=0x20; break;
			case 760223574:
				code=0x28; break;
			case 815055109:
				code=0x60; break;
			case 829369187:
				code=0x62; break;
			case 842605507:
				code=0x68; break;
			case 871147417:
				code=0x6c; break;
			case 1051815354:
				code=0x29; break;
			case 1141259121:
				code=0x55; break;
			case 1150504051:
				code=0x58; break;
			case 1155631309:
				code=0x74; break;
			case 1471263535:
				code=0x48; break;
			case 1495056443:
				code=0x4a; break;
			case 1512297543:
				code=0x34; break;
			case 1595499339:
				code=0x7c; break;
			case 1647092897:
				code=0x66; break;
			case 1749110411:
				code=0x7b; break;
			case 1772781186:
				code=0x6d; break;
			case 1803612020:
				code=0x38; break;
			case 1820873024:
				code=0x69; break;
			case 1830797282:
				code=0x39; break;
			case 1985201253:
				code=0x57; break;
			case 2009341274:
				code=0x25; break;
			case 2074477262:
				code=0x5a; break;
			case 2147198539:
				code=0x45; break;
			// Keys with no listed case end here, giving the same handler as every non-':'
			// character below.
			default:
				//交给默认处理程序处理
				ProtractorActivity.onOtherOptionClick(activity,p1,which);
				return;
		}
		// All codes assigned above lie between 0x20 and 0x7e, so the narrowing cast keeps the
		// value unchanged.
		char selector=(char)code;
		// Every case here except ':' only breaks, as does the default, so each of those falls
		// through to the call after the switch; adding behaviour for a character means giving its
		// case a return.
		switch(selector){
			case ' ':
				break;
			case '!':
				break;
			case '"':
				break;
			case '#':
				break;
			case '$':
				break;
			case '%':
				break;
			case '&':
				break;
			case '\'':
				break;
			case '(':
				break;
			case ')':
				break;
			case '*':
				break;
			case '+':
				break;
			case ',':
				break;
			case '-':
				break;
			case '.':
				break;
			case '/':
				break;
			case '1':
				break;
			case '2':
				break;
			case '3':
				break;
			case '4':
				break;
			case '7':
				break;
			case '8':
				break;
			case '9':
				break;
			// The return is needed so the other-option call after the switch does not also run for
			// this click.
			case ':':
				ProtractorActivity.onFirstOptionClick(activity,p1,which);
				return;
			case ';':
				break;
			case '<':
				break;
			case '=':
				break;
			case '>':
				break;
			case '?':
				break;
			case '@':
				break;
			case 'B':
				break;
			case 'D':
				break;
			case 'E':
				break;
			case 'F':
				break;
			case 'G':
				break;
			case 'H':
				break;
			case 'J':
				break;
			case 'L':
				break;
			case 'M':
				break;
			case 'N':
				break;
			case 'O':
				break;
			case 'P':
				break;
			case 'Q':
				break;
			case 'R':
				break;
			case 'T':
				break;
			case 'U':
				break;
			case 'W':
				break;
			case 'X':
				break;
			case 'Z':
				break;
			case '[':
				break;
			case '\\':
				break;
			case ']':
				break;
			case '^':
				break;
			case '_':
				break;
			case '`':
				break;
			case 'b':
				break;
			case 'c':
				break;
			case 'd':
				break;
			case 'e':
				break;
			case 'f':
				break;
			case 'g':
				break;
			case 'h':
				break;
			case 'i':
				break;
			case 'l':
				break;
			case 'm':
				break;
			case 'p':
				break;
			case 'q':
				break;
			case 's':
				break;
			case 't':
				break;
			case 'u':
				break;
			case 'w':
				break;
			case 'x':
				break;
			case 'z':
				break;
			case '{':
				break;
			case '|':
				break;
			case '}':
				break;
			case '~':
				break;
			default:
				break;
		}
		// Reached for every matched character other than ':', so the result equals the first
		// switch's default path.
		ProtractorActivity.onOtherOptionClick(activity,p1,which);
	}
}
