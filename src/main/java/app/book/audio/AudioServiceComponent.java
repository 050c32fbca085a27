package app.book.audio;

/**
 * The service component's side that injects AudioService: AudioServiceBase casts the generated
 * component to it before it reads the singleton graph's providers.
 */
public interface AudioServiceComponent {
}
