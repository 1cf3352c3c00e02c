package za.valnolio.teach.business.l_b_menu.Slovar;

// PENDING: placeholder so the build compiles; its issue makes it real.
public class Word {
    public String key = "";
    public String value = "";
}
