package app.weather.listeners;

interface IRemoteService {
}
